/*
 * Holds history records and a separate total; defaults are empty and zero.
 */
package com.net.httpworker.entity

data class PlayHistoryEntity(var list: List<HistoryRecord> = listOf(), var total: Int = 0)
