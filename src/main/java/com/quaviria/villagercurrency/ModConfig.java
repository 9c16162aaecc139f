/*
 * Plain mutable settings holding the replacement switch, currency item ids and rate.
 */
package com.quaviria.villagercurrency;

public class ModConfig {
    public boolean enabled = true;
    public String sourceCurrency = "minecraft:emerald";
    public String targetCurrency = "numismatics:bevel";
    public int exchangeRate = 1;
}
