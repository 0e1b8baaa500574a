package com.jaltaren.am.home.product

import app.home.bean.ProductItem

/** A product card's click: opens the product's detail page. */
fun interface ProductItemClickRef {
    fun invoke(item: ProductItem)
}

/** The products page's back action. */
fun interface ProductFinishRef : () -> Unit
