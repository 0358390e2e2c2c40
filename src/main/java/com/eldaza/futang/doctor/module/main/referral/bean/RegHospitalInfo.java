/*
 * Plain data holder for one hospital. It carries the hospital's id and names, level, and economic
 * and medical type codes, each paired with a display name. It also holds two counts, an address
 * with province and city codes, coordinates, a bus route, a description, and a list of offered
 * services, each given as an id, name, description and icon URL.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

import java.util.List;

public class RegHospitalInfo {
    public int hospId;
    public String hospName;
    public int medLevel;
    public String medLevelName;
    public String shortName;
    public int economicType;
    public String economicTypeName;
    public int medType;
    public String medTypeName;
    public String iconUrl;
    public int regNum;
    public int inqNum;
    public String address;
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public double longitude;
    public double latitude;
    public String busRoute;
    public String descr;
    public List<HospitalService> services;

    public class HospitalService {
        public String serviceId;
        public String serviceName;
        public String serviceDescr;
        public String iconUrl;

    }
}
