package app.search

/** 搜索结果的价格区间：价格落在 [minPrice, maxPrice) 内的商品保留。 */
enum class FilterType(val label: String, val minPrice: Double, val maxPrice: Double) {
    ALL("全部价格", 0.0, Double.POSITIVE_INFINITY),
    UNDER_50("50元以下", 0.0, 50.0),
    FROM_50_TO_100("50-100元", 50.0, 100.0),
    FROM_100_TO_200("100-200元", 100.0, 200.0),
    OVER_200("200元以上", 200.0, Double.POSITIVE_INFINITY),
}
