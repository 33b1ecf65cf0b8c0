/*
 * Relationship kinds, each carrying a Chinese display label in value.
 */
package com.fenretix.wepay.net.bean

enum class Relations(val value: String) {
    PARENTS("父母"),
    SPOUSE("配偶"),
    RELATIVES("亲属"),
    BROTHERS_AND_SISTERS("兄弟姐妹"),
    COLLEAGUE("同事"),
    CLASSMATE("同学"),
    FRIEND("朋友");
}
