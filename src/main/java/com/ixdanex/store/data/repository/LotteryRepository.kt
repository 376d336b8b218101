/*
 * Wraps the two lottery endpoints: fetch reads the wheel setup, the caller's draw status and
 * recent records, and draw performs one draw. Each sends its ApiClient response through asObject
 * and then a private parser. Parsing is lenient: every field is read with an opt call and a
 * fallback, so a missing key yields a default instead of an exception.
 */
package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.LotteryInfo
import com.ixdanex.store.data.model.LotteryPrize
import com.ixdanex.store.data.model.LotteryRecord
import com.ixdanex.store.data.model.LotteryResult
import com.ixdanex.store.data.remote.ApiClient
import org.json.JSONArray
import org.json.JSONObject

object LotteryRepository {
    /** GET /lottery —— 转盘配置 + 我的今日抽奖资格 + 最近中奖记录。 */
    suspend fun fetch(): LotteryInfo = parseInfo(ApiClient.asObject(ApiClient.get("/lottery")))

    /** POST /lottery/draw —— 执行一次抽奖（扣积分或用免费次）。 */
    suspend fun draw(): LotteryResult = parseResult(ApiClient.asObject(ApiClient.post("/lottery/draw")))

    private fun parseInfo(o: JSONObject): LotteryInfo {
        // Missing arrays count as empty; non-object entries are skipped.
        val prizesArray = o.optJSONArray("prizes") ?: JSONArray()
        // The list is presized to the array length, and entries that are not objects are skipped,
        // so it can end up shorter.
        val prizes = ArrayList<LotteryPrize>(prizesArray.length())
        for (i in 0 until prizesArray.length()) {
            prizesArray.optJSONObject(i)?.let { prizes.add(it.toPrize()) }
        }
        val recordsArray = o.optJSONArray("records") ?: JSONArray()
        val records = ArrayList<LotteryRecord>(recordsArray.length())
        for (i in 0 until recordsArray.length()) {
            recordsArray.optJSONObject(i)?.let { records.add(it.toRecord()) }
        }
        return LotteryInfo(
            enabled = o.optBoolean("enabled", false),
            costPoints = o.optInt("costPoints", 0),
            dailyLimit = o.optInt("dailyLimit", -1),
            orderThreshold = o.optDouble("orderThreshold", 0.0),
            todayCount = o.optInt("todayCount", 0),
            remainToday = o.optInt("remainToday", 0),
            points = o.optInt("points", 0),
            freeChances = o.optInt("freeChances", 0),
            drawable = o.optBoolean("drawable", false),
            prizes = prizes,
            records = records
        )
    }

    /**
     * optString without a fallback gives an empty string, not null, for a missing name.
     */
    private fun parseResult(o: JSONObject): LotteryResult =
        LotteryResult(
            prizeId = o.optInt("prizeId", 0),
            name = o.optString("name"),
            type = o.optString("type"),
            pointValue = o.optInt("pointValue", 0),
            couponName = o.optString("couponName"),
            costPoints = o.optInt("costPoints", 0),
            usedChance = o.optBoolean("usedChance", false),
            points = o.optInt("points", 0),
            freeChances = o.optInt("freeChances", 0)
        )
}

/**
 * This is private to the file, so only parseInfo uses it.
 */
private fun JSONObject.toPrize() = LotteryPrize(
    id = optInt("id", 0),
    name = optString("name"),
    type = optString("type"),
    pointValue = optInt("pointValue", 0)
)

/**
 * The id and createdAt are read as Long, while prizeValue is kept as a string, unlike the Int
 * pointValue on prizes.
 */
private fun JSONObject.toRecord() = LotteryRecord(
    id = optLong("id", 0L),
    prizeName = optString("prizeName"),
    prizeType = optString("prizeType"),
    prizeValue = optString("prizeValue"),
    createdAt = optLong("createdAt", 0L)
)
