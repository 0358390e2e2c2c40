/*
 * Describes one package of a doctor service, with its price and unit kept as strings.
 */
package com.eldaza.futang.doctor.module.doctor.bean;

import java.io.Serializable;

public class DoctorPackage implements Serializable {
  public int id;
  public String title;
  public String description;
  public String price;
  public String unit;
}
