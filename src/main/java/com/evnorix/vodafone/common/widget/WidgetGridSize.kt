/*
 * Plain holder for the row and column counts of a widget grid.
 */
package com.evnorix.vodafone.common.widget

class WidgetGridSize (

    val rows: Int,

    val columns: Int
)
