package com.eldaza.futang.doctor.module.report.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.report.bean.CaseBean;

import java.util.List;

/**
 * 病例或诊断详情查看
 */
public interface ICaseOrDiagnosisDetailView extends IBaseView{
    
    /**
     * 设置初始化数据
     * @param arch
     */
    public void setArchCaseData(CaseBean arch);

    /**
     * 设置开药请求数据
     * @param list
     */
    public void onRecipelDrugs(List<PatientRecipelDrugBean> list);

    /**
     * 开始请求数据（弹出 loading）
     * @param s
     */
    public void onStartLoading(String s);

    /**
     * 结束请求（隐藏 loading）
     */
    public void onStopLoading();
    
}
