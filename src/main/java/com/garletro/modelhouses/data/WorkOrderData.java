/*
 * Groups work orders into three lists, newDistribution, inProcess and savleOrdes, each holding
 * WorkOrderBean items that Gson fills from a response; the accessors only store and return the
 * lists.
 */
package com.garletro.modelhouses.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WorkOrderData<T> implements Serializable {


    public List<WorkOrderBean> getNewDistribution() {
        return newDistribution;
    }

    public void setNewDistribution(List<WorkOrderBean> newDistribution) {
        this.newDistribution = newDistribution;
    }

    /**
     * Gson reads this list from either newDistribution or new_distribution and writes it as
     * newDistribution; the other two lists follow the same pattern. If neither key is present, the
     * list stays null, not empty.
     */
    @SerializedName(value = "newDistribution", alternate = {"new_distribution"})
    private List<WorkOrderBean> newDistribution;

    public List<WorkOrderBean> getInProcess() {
        return inProcess;
    }

    public void setInProcess(List<WorkOrderBean> inProcess) {
        this.inProcess = inProcess;
    }

    @SerializedName(value = "inProcess", alternate = {"in_process"})
    private List<WorkOrderBean> inProcess;

    public List<WorkOrderBean> getSavleOrdes() {
        return savleOrdes;
    }

    public void setSavleOrdes(List<WorkOrderBean> savleOrdes) {
        this.savleOrdes = savleOrdes;
    }

    @SerializedName(value = "savleOrdes", alternate = {"savle_ordes"})
    private List<WorkOrderBean> savleOrdes;

    @Override
    public String toString() {
        return "WorkOrderData{" +
                "newDistribution=" + newDistribution +
                ", inProcess=" + inProcess +
                ", savleOrdes=" + savleOrdes +
                '}';
    }
}
