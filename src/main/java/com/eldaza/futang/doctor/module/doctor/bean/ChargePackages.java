/*
 * Groups a doctor's services with the doctor id and a server status.
 */
package com.eldaza.futang.doctor.module.doctor.bean;

import java.util.List;

public class ChargePackages {
  public int doctorId;
  public int serverStatus;
  public List<DoctorService> services;
}
