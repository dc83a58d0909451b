/*
 * Serializable car record with a numeric id and plate, size and colour as text; MyCarListAdapter
 * shows the last three, and id is 0 when it was never set.
 */
package com.torroro.washing.user.model;

import java.io.Serializable;

public class MyCarModel implements Serializable {

    private int id;
    private String car_number;
    private String car_size;
    private String car_color;

    public int getId() {
        return id;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCar_size() {
        return car_size;
    }

    public String getCar_color() {
        return car_color;
    }
}
