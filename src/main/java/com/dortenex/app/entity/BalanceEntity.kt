/*
 * Holds one balance record and derives its date from createTime.
 */
package com.dortenex.app.entity

data class BalanceEntity(val amount: Int?, val changeMethod: Int?, val createTime: String?, val dateShow: String?, val id: Int,
val shareUserId: Int, val status: Int?, val totalAmount: Int?, val userId: Int?, val withdrawId: Int?) {
	/**
	 * createTime 的前 10 个字符（日期部分），为空时返回空串
	 */
	fun dateName(): String {
		// A non-null createTime shorter than 10 characters makes substring throw.
		return createTime?.substring(0,10) ?: ""
	}
}
