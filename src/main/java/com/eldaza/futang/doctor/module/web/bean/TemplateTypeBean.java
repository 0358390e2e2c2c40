/*
 * Carries a template type and a clinic id, but only the template type has accessors.
 */
package com.eldaza.futang.doctor.module.web.bean;

/**
 * 模版类型
 */
public class TemplateTypeBean {
  private int templateType;
  public  int clinicId;

  public int getTemplateType() {
    return templateType;
  }

  public void setTemplateType(int templateType) {
    this.templateType = templateType;
  }
}
