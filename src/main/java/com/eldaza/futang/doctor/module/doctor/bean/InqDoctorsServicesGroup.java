/*
 * Holds one service entry of a doctor's service group, the item InqSeekDoctorServiceAdapter draws
 * as a tile. Each field has a plain getter and setter.
 */
package com.eldaza.futang.doctor.module.doctor.bean;

import java.io.Serializable;

public class InqDoctorsServicesGroup implements Serializable {
   /**
    * The adapter chooses its tile backgrounds from this id and handles 2000, 4, 5 and 10.
    */
   private int serviceId;
   private int orders;
   private String serviceName;
   private String shortName;
   /**
    * The adapter tests this value for 0 and 2, and any other value takes its third style. Service
    * id 10 ignores it.
    */
   private int serverStatus;
   /**
    * Shown as the tile's content text. serverStatus only drives styling, so the two are set
    * independently.
    */
   private String serverStatusLabel;
   /**
    * Amount and unit are both strings, so arithmetic on the amount needs parsing first.
    */
   private String serviceAmount;
   private String serviceAmountUnit;
   private int groupId;

   public int getServiceId() {
      return serviceId;
   }

   public void setServiceId(int serviceId) {
      this.serviceId = serviceId;
   }

   public int getOrders() {
      return orders;
   }

   public void setOrders(int orders) {
      this.orders = orders;
   }

   public String getServiceName() {
      return serviceName;
   }

   public void setServiceName(String serviceName) {
      this.serviceName = serviceName;
   }

   public String getShortName() {
      return shortName;
   }

   public void setShortName(String shortName) {
      this.shortName = shortName;
   }

   public int getServerStatus() {
      return serverStatus;
   }

   public void setServerStatus(int serverStatus) {
      this.serverStatus = serverStatus;
   }

   public String getServerStatusLabel() {
      return serverStatusLabel;
   }

   public void setServerStatusLabel(String serverStatusLabel) {
      this.serverStatusLabel = serverStatusLabel;
   }

   public String getServiceAmount() {
      return serviceAmount;
   }

   public void setServiceAmount(String serviceAmount) {
      this.serviceAmount = serviceAmount;
   }

   public String getServiceAmountUnit() {
      return serviceAmountUnit;
   }

   public void setServiceAmountUnit(String serviceAmountUnit) {
      this.serviceAmountUnit = serviceAmountUnit;
   }

   public int getGroupId() {
      return groupId;
   }

   public void setGroupId(int groupId) {
      this.groupId = groupId;
   }
}
