package com.lorvirex.aiot.solista.bean;

/**
 * Consumable life report in %: type 1 brush, 2 roll brush, 3 HEPA.
 */
public class ConsumableBean {
    private int type;
    private int life;

    public ConsumableBean(int type, int life) {
        this.type = type;
        this.life = life;
    }

    public int getType() {
        return type;
    }

    public int getLife() {
        return life;
    }
}
