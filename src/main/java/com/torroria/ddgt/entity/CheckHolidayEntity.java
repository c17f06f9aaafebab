package com.torroria.ddgt.entity;

/**
 * Answer of the holiday service: code 10000 is success; data 0 is a working day, 1 a weekend, 2 a
 * holiday.
 */
public class CheckHolidayEntity {
    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public CheckHolidayEntity(int code, int data) {
        this.code = code;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 10000;
    }

    public boolean isWorkDay() {
        return data == 0;
    }
}
