/*
 * Maps one row of the idata_station table through Room, which reaches the private fields through
 * the getter and setter pairs shown here. Rows are keyed by id, which also has a unique index.
 * Dates are kept as strings, so their format is whatever text was stored.
 */
package com.dallelin.serlinkclient.room.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Cached station row (table idata_station).
 */
@Entity(tableName = "idata_station", indices = {@Index(value = "id", unique = true)})
public class DataStation {
    @PrimaryKey
    private int id;
    // The primitive int columns (this one, subtype and status) hold 0 until they are set and are
    // never null.
    private int electtestPeriod;
    // Date columns are plain strings that Room stores as text without parsing or checking them.
    private String runDate;
    private int subtype;
    private String name;
    private String lastelecttestDate;
    private String meterDate;
    private String pilotRunDate;
    private String addr;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getElecttestPeriod() {
        return electtestPeriod;
    }

    public void setElecttestPeriod(int electtestPeriod) {
        this.electtestPeriod = electtestPeriod;
    }

    public String getRunDate() {
        return runDate;
    }

    public void setRunDate(String runDate) {
        this.runDate = runDate;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastelecttestDate() {
        return lastelecttestDate;
    }

    public void setLastelecttestDate(String lastelecttestDate) {
        this.lastelecttestDate = lastelecttestDate;
    }

    public String getMeterDate() {
        return meterDate;
    }

    public void setMeterDate(String meterDate) {
        this.meterDate = meterDate;
    }

    public String getPilotRunDate() {
        return pilotRunDate;
    }

    public void setPilotRunDate(String pilotRunDate) {
        this.pilotRunDate = pilotRunDate;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
