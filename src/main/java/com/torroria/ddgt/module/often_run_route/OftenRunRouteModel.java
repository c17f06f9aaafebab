/*
 * Holds the route-list response and its rows. The response carries a state, a message and the list
 * of routes. Each row carries its addresses and districts, plus fields that the presenter fills
 * when it saves the whole list as one combined record. The getters for id, addresses and districts
 * turn null into "", while the remaining getters return the stored value as is. checkIsEmpty and
 * getIsEmptyMsg test the same two fields in the same order, so the prompt always matches the check
 * that failed.
 */
package com.torroria.ddgt.module.often_run_route;

import com.torroria.ddgt.util.StringUtil;

import java.util.List;

public class OftenRunRouteModel {
    private String state;
    private String message;
    /**
     * The field is named lines but is read and written through getData/setData.
     */
    private List<Data> lines;


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return lines;
    }

    public void setData(List<Data> data) {
        this.lines = data;
    }

    /**
     * Describes one route in the list. The presenter also uses it as the save payload, where each
     * field holds comma-joined values for all rows.
     */
    public static class Data {

        private String id;
        private String cyzId;
        private String isFirst;
        private String startAddress;
        private String arriveAddress;
        private String startdistrict;
        private String arrivedistrict;
        private String depature;
        private String dest;

        /**
         * Returns true as soon as the start address is empty, otherwise true when the arrive
         * address is empty. It is false only when both are present.
         */
        public boolean checkIsEmpty() {
            if (StringUtil.isEmpty(startAddress)) return true;
            if (StringUtil.isEmpty(arriveAddress)) return true;
            return false;
        }

        /**
         * Checks the start address first, so a row missing both addresses gets the start prompt.
         * It returns "" when both addresses are present, which callers should only reach when
         * checkIsEmpty is false.
         */
        public String getIsEmptyMsg() {
            if (StringUtil.isEmpty(startAddress)) return "请选择起始地";
            if (StringUtil.isEmpty(arriveAddress)) return "请选择目的地";
            return "";
        }

        /**
         * Turning null into "" lets the presenter append ids without the text "null" appearing,
         * for example for a new row that has no id yet.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartAddress() {
            return startAddress == null ? "" : startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getArriveAddress() {
            return arriveAddress == null ? "" : arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getStartdistrict() {
            return startdistrict == null ? "" : startdistrict;
        }

        public void setStartdistrict(String startdistrict) {
            this.startdistrict = startdistrict;
        }

        public String getArrivedistrict() {
            return arrivedistrict == null ? "" : arrivedistrict;
        }

        public void setArrivedistrict(String arrivedistrict) {
            this.arrivedistrict = arrivedistrict;
        }


        /**
         * This getter and the three below return null unchanged. StringBuilder.append turns a null
         * isFirst into the four letters "null" when the presenter joins rows.
         */
        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        /**
         * When saving, depature holds the comma-joined start addresses of all rows and dest holds
         * the joined arrive addresses.
         */
        public String getDepature() {
            return depature;
        }

        public void setDepature(String depature) {
            this.depature = depature;
        }

        public String getDest() {
            return dest;
        }

        public void setDest(String dest) {
            this.dest = dest;
        }

        /**
         * Prints the raw fields, so unset values appear as null here, unlike in the getters.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "id='" + id + '\'' +
                    ", cyzId='" + cyzId + '\'' +
                    ", isFirst='" + isFirst + '\'' +
                    ", startAddress='" + startAddress + '\'' +
                    ", arriveAddress='" + arriveAddress + '\'' +
                    ", startdistrict='" + startdistrict + '\'' +
                    ", arrivedistrict='" + arrivedistrict + '\'' +
                    ", depature='" + depature + '\'' +
                    ", dest='" + dest + '\'' +
                    '}';
        }
    }

}
