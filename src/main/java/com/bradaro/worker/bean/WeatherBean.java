/*
 * Holds temperature and weather as two strings; because the temperature is text, any unit or sign
 * stays inside the string.
 */
package com.bradaro.worker.bean;

public class WeatherBean {
    private String temperature;
    private String weather;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
