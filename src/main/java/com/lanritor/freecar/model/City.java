package com.lanritor.freecar.model;

/**
 * 城市: a name and its pinyin, by whose first letter the city list sorts and indexes.
 */
public class City {

    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
