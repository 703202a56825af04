/*
 * Holds two nullable integer lists, both null until assigned.
 */
package com.jallanor.mmrj.bean

import java.util.ArrayList

class MyIncomeResult {
    var tb: ArrayList<Int>? = null
    var pdd: ArrayList<Int>? = null
}
