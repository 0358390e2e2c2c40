/*
 * Holds the greenDAO session for the one entity, SurveyReport. The constructor takes the shared
 * config for SurveyReportDao, gives it an identity scope of the requested type, builds the DAO on
 * it and registers that DAO for SurveyReport. clear() empties the cached entities in that scope,
 * and getSurveyReportDao returns the single DAO built here.
 */
package com.eldaza.futang.doctor.db.gen;

import com.eldaza.futang.doctor.db.entity.SurveyReport;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig surveyReportDaoConfig;

    private final SurveyReportDao surveyReportDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
                              daoConfigMap) {
        super(db);

        // Clones the config so that this session's identity scope is kept apart from other
        // sessions that use the same config map.
        surveyReportDaoConfig = daoConfigMap.get(SurveyReportDao.class).clone();
        surveyReportDaoConfig.initIdentityScope(type);

        surveyReportDao = new SurveyReportDao(surveyReportDaoConfig, this);

        registerDao(SurveyReport.class, surveyReportDao);
    }

    public void clear() {
        surveyReportDaoConfig.clearIdentityScope();
    }

    public SurveyReportDao getSurveyReportDao() {
        return surveyReportDao;
    }

}
