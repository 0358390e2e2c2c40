/*
 * Describes one doctor service and its packages as public fields. It is built either empty or from
 * all seven values at once.
 */
package com.eldaza.futang.doctor.module.doctor.bean;

import java.util.List;

public class DoctorService {
  public int id;
  public String name;
  public String label;
  public String icon;
  public int status;
  public int orders;
  public List<DoctorPackage> packages;

  public DoctorService(){}

  /**
   * Each argument goes to the field of the same name, in order, and the packages list is stored by
   * reference.
   */
  public DoctorService(int id, String name, String label, String icon, int status, int orders, List<DoctorPackage> packages) {
    this.id = id;
    this.name = name;
    this.label = label;
    this.icon = icon;
    this.status = status;
    this.orders = orders;
    this.packages = packages;
  }
}
