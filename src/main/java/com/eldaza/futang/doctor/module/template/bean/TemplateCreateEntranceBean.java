/*
 * Holds one template-creation option, a channel code and a title, and maps the code to a number:
 * futang 1, hosp 2, mixture 3, anything else -1.
 */
package com.eldaza.futang.doctor.module.template.bean;

public class TemplateCreateEntranceBean {
    public String channelCode ;
    public String title ;

    public int getIntegerCode(){
        if ("futang".equals(channelCode)){
            return 1 ;
        }else if ("hosp".equals(channelCode)){
            return 2 ;
        }else if ("mixture".equals(channelCode)){
            return 3 ;
        }
        return -1;
    }
}
