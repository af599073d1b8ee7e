package com.lorvirex.aiot.solista.bean;

/**
 * One map cell: x, y and its code (0 robot, 1 wall, 2 floor). Equal by x and y only, so a cell is
 * kept once in a HashSet.
 */
public class CoordinateBean {
    private int x;
    private int y;
    private int code;

    public CoordinateBean() {
    }

    public CoordinateBean(int x, int y, int code) {
        this.x = x;
        this.y = y;
        this.code = code;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CoordinateBean && ((CoordinateBean) o).x == x && ((CoordinateBean) o).y == y;
    }

    @Override
    public int hashCode() {
        return x * 256 + y;
    }
}
