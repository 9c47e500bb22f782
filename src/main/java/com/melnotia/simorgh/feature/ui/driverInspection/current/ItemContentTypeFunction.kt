package com.melnotia.simorgh.feature.ui.driverInspection.current

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity

internal class ItemContentTypeFunction(private val items:List<MyTechnicalInspectionValueItemEntity>):(Int)->Any? {
    // All items share one content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        // Returning null puts every row in one shared content type.
        return null
    }
}
