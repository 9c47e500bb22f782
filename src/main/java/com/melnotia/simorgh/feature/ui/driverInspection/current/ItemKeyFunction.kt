/*
 * Adapts an (index, item) key function to the (Int) -> Any shape by looking up items[index] first;
 * an out-of-range index throws.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity

internal class ItemKeyFunction(
    private val key: (index: Int, MyTechnicalInspectionValueItemEntity) -> Any,
    private val items: List<MyTechnicalInspectionValueItemEntity>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
