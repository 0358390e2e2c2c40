/*
 * Holds two counts, one for recipes and one for health products.
 */
package com.eldaza.futang.doctor.module.survey.entity;

public class RecipeCountBean {

    public int recipe;
    public int healthProduct;
}
