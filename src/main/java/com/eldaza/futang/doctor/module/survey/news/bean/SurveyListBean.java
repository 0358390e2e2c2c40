package com.eldaza.futang.doctor.module.survey.news.bean;

public class SurveyListBean {
}
