/*
 * Holds chart series for one station as a serializable data object of lists and loosely typed
 * values, with plain getters and setters. The lists come in pairs of a pre series and a current
 * series for in and out energy and electricity, plus xaxis labels. Nothing here checks that paired
 * lists or the labels share a length. Six fields are typed Object, so readers must check and cast
 * their runtime type.
 */
package com.dallelin.serlinkclient.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure and adding or
 * removing a member changes it. Serializing also fails if an Object field holds a value that is
 * not serializable.
 */
public class StationChartDTO implements Serializable{
    /**
     * Null until set; getters return the stored list itself, so changes made by the caller alter
     * this object.
     */
    private List<Double> preInEnergy;
    private List<Double> inEnergy;
    private List<Double> preInElectricity;
    private List<Double> inElectricity;
    private List<Double> preOutElectricity;
    private List<Double> outElectricity;
    private List<Double> preOutEnergy;
    private List<Double> outEnergy;
    /**
     * Nothing ties its length to the series lists, so a reader that indexes a series by label
     * position must check bounds itself.
     */
    private List<String> xaxis;
    /**
     * Typed Object, so any value is accepted and returned unconverted; callers test with
     * instanceof before casting.
     */
    private Object preLoad;
    private Object load;
    private Object flow;
    private Object pressure;
    private Object currentFlow;
    private Object currentPressure;

    public List<Double> getInEnergy() {
        return inEnergy;
    }

    public void setInEnergy(List<Double> inEnergy) {
        this.inEnergy = inEnergy;
    }

    public List<Double> getPreInEnergy() {
        return preInEnergy;
    }

    public void setPreInEnergy(List<Double> preInEnergy) {
        this.preInEnergy = preInEnergy;
    }

    public List<Double> getInElectricity() {
        return inElectricity;
    }

    public void setInElectricity(List<Double> inElectricity) {
        this.inElectricity = inElectricity;
    }

    public List<Double> getPreInElectricity() {
        return preInElectricity;
    }

    public void setPreInElectricity(List<Double> preInElectricity) {
        this.preInElectricity = preInElectricity;
    }

    public List<Double> getOutElectricity() {
        return outElectricity;
    }

    public List<Double> getPreOutElectricity() {
        return preOutElectricity;
    }

    public Object getLoad() {
        return load;
    }

    public void setLoad(Object load) {
        this.load = load;
    }

    public Object getPreLoad() {
        return preLoad;
    }

    public void setPreLoad(Object preLoad) {
        this.preLoad = preLoad;
    }

    public Object getFlow() {
        return flow;
    }

    public void setFlow(Object flow) {
        this.flow = flow;
    }

    public Object getPressure() {
        return pressure;
    }

    public void setPressure(Object pressure) {
        this.pressure = pressure;
    }

    public Object getCurrentFlow() {
        return currentFlow;
    }

    public void setCurrentFlow(Object currentFlow) {
        this.currentFlow = currentFlow;
    }

    public Object getCurrentPressure() {
        return currentPressure;
    }

    public void setCurrentPressure(Object currentPressure) {
        this.currentPressure = currentPressure;
    }

    public List<String> getXaxis() {
        return xaxis;
    }

    public void setXaxis(List<String> xaxis) {
        this.xaxis = xaxis;
    }

    /**
     * Setters store the given reference, so later changes to that list by its owner show up here.
     */
    public void setOutElectricity(List<Double> outElectricity) {
        this.outElectricity = outElectricity;
    }

    public void setPreOutElectricity(List<Double> preOutElectricity) {
        this.preOutElectricity = preOutElectricity;
    }

    public List<Double> getOutEnergy() {
        return outEnergy;
    }

    public void setOutEnergy(List<Double> outEnergy) {
        this.outEnergy = outEnergy;
    }

    public List<Double> getPreOutEnergy() {
        return preOutEnergy;
    }

    public void setPreOutEnergy(List<Double> preOutEnergy) {
        this.preOutEnergy = preOutEnergy;
    }
}
