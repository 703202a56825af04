package com.jallanor.mmrj.bean.base

/**
 * @Description: 分页数据的记录（内容）bean类型盒子
 */
data class RecordsBoxBean<T>(
    val current: Int,
    val total: Int,
    val pages: Int,
    val size: Int,
    val records: List<T>,
    val orders: List<Any>,
    val search_count: Boolean
)
