package com.mz.calorie;

/**
 * Carried as the tag of a food or recipe row: what AddRowClickListener needs to add it and the
 * savers need to store it.
 */
public final class FoodTag {
	public int id;
	public String name;
	/**
	 * Kcal per gram: the table's per-100 g value divided by 100.
	 */
	public float kcalPerGram;
	public float protein;//每100克
	public float fat;
	public float carb;
	public int flag;//0:食物、1:食谱
	public int defaultAmount;
}
