/*
 * Renders a looping image carousel with a dot indicator by driving the composer by hand.
 * CarouselContent pads the image list with a copy of the last image in front and of the first at
 * the end, builds pager state that starts on page 1, and passes that state to PageWrapEffect,
 * AutoScrollEffect, the pager and PagerItem. PagerItem draws one inactive dot per image, then one
 * more dot positioned by PageOffsetFunction from the current page. In both functions each
 * Oooo0O0(key) is matched by OoooOO0(false) and each OooOOo() by OoooOO0(true), and these pairs
 * must stay nested in the order shown. Both functions end by assigning the scope's OooO0Oo a
 * lambda that holds their arguments.
 */
package app.banner

import androidx.compose.ui.Modifier
import app.compose.joins.*
import app.banner.BannerContentLambda as CarouselContentFunction
import app.banner.BannerContentLambda as EmptyCarouselFunction

/**
 * changed and changed1 go unchanged into the scope lambda on both return paths.
 */
fun CarouselContent(
    imageList: ArrayList<String>,
    modifier: Modifier,
    indicator: o00oO0O.OooO0OO_2?,
    contentPadding: o00oO0O.OooO0OO_2?,
    pageSpacing: Float,
    shape: o000000O.OooOO0_2,
    autoScroll: Boolean,
    infinite: Boolean,
    scrollDuration: Long,
    animationDuration: Long,
    itemClick: (Int) -> Unit,
    composer: o000oOoO.OooO_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer.OooOOOo(1528707150)
    // canLoop is true only for two or more images; it gates the indicator and fills the autoScroll
    // slot of both scope lambdas.
    val canLoop = imageList.size > 1
    val size = imageList.size
    // An empty list draws nothing. It only sets the scope lambda, when OoooOOO returns a scope,
    // and returns before any group or node is opened, so nothing needs closing.
    if (size < 1) {
        val scope = composerImpl.OoooOOO()
        if (scope != null) {
            scope.OooO0Oo = EmptyCarouselFunction(
                imageList, modifier, null, null, pageSpacing, shape, canLoop, true, 3000L, 3000L, itemClick,
                changed, changed1
            )
        }
        return
    }

    // For any non-empty list pageCount is size + 2, for example 5 for three images, which is the
    // length of the padded list built below when size > 1.
    val pageCount = size + 2
    // With several images the pages are: last image, all images, first image, so the pager can wrap around
    val imgList = ArrayList<String>()
    // Example: [a, b, c] becomes [c, a, b, c, a], so page 0 repeats c and page 4 repeats a; a
    // single image is copied as is.
    if (imageList.size > 1) {
        imgList.add(imageList[imageList.lastIndex])
        imgList.addAll(imageList)
        imgList.add(imageList[0])
    } else {
        imgList.addAll(imageList)
    }
    // Page 1 is the first real image once the leading copy is in place; with one image there is no
    // copy, so page 0 is used.
    val initialPage = if (size > 1) 1 else 0

    composerImpl.Oooo0O0(1588498750)
    // `or` rather than `||` makes both checks run on every pass. The provider is rebuilt when
    // either check reports true, or when OooO0o returns the empty marker, as on the first pass.
    val countChanged = composerImpl.OooO0oo(size) or composerImpl.OooO0oo(pageCount)
    var countLambda = composerImpl.OooO0o()
    val empty = o000oOoO.OooO_2.OooO00o_2.OooO00o
    if (countChanged || countLambda === empty) {
        countLambda = PageCountFunction(size, pageCount)
        composerImpl.OooOoo(countLambda)
    }
    @Suppress("UNCHECKED_CAST")
    val pageCountProvider = countLambda as () -> Int
    composerImpl.OoooOO0(false)
    // This one pagerState object is shared by the wrap effect, the auto-scroll effect, the pager
    // and the indicator.
    val pagerState = Oooo00o.OoooO_2.OooO0O0(initialPage, pageCountProvider, composerImpl, 48, 0)

    val currentPage = pagerState.OooOO0()
    composerImpl.Oooo0O0(1588502719)
    // PageWrapEffect is rebuilt when size, pagerState or pageCount changes, then handed to OooO0o0
    // together with currentPage.
    val pageChanged = composerImpl.OooO0oo(size) or composerImpl.Oooo0(pagerState) or composerImpl.OooO0oo(pageCount)
    var wrapEffect = composerImpl.OooO0o()
    if (pageChanged || wrapEffect === empty) {
        wrapEffect = PageWrapEffect(size, pagerState, pageCount, null)
        composerImpl.OooOoo(wrapEffect)
    }
    @Suppress("UNCHECKED_CAST")
    val wrapBlock = wrapEffect as Function2<Any?, Any?, Any?>
    composerImpl.OoooOO0(false)
    o000oOoO.Oooo0oO_2.OooO0o0(currentPage, composerImpl, wrapBlock)

    // Automatic scrolling only when there is more than one image
    composerImpl.Oooo0O0(1588516434)
    // The scope is created only when OooO0o returns the empty marker; it is wrapped in OooOoO_2
    // and passed to OooOoo. Later passes read the holder back and take the scope from OooO.
    // AutoScrollEffect receives Unit as the first argument and 3000L for both of its timing
    // values.
    if (size > 1) {
        var scopeHolder = composerImpl.OooO0o()
        if (scopeHolder === empty) {
            val newScope = o000oOoO.Oooo0oO_2.OooO0o(composerImpl)
            val holder = o000oOoO.OooOoO_2(newScope)
            composerImpl.OooOoo(holder)
            scopeHolder = holder
        }
        val scope = (scopeHolder as o000oOoO.OooOoO_2).OooO
        o000oOoO.Oooo0oO_2.OooO0O0(Unit, AutoScrollEffect(3000L, 3000L, scope, pagerState), composerImpl)
    }
    composerImpl.OoooOO0(false)

    val itemShape = o0000o0o.OooOoO_2(CarouselDefaults.pageSpec)
    val companion = Modifier
    val boxModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(companion, 1.0f)
    val boxPolicy = OooOooo.OooO0o_2.OooO0o0(OoooooO.OooO0O0_2.OooO00o_2.OooO0oo, false)
    val boxHash = composerImpl.Oooo_3
    val boxLocals = composerImpl.OoooO00()
    val boxMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(boxModifier, composerImpl)
    val nodeFactory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
    // The outer node opens here. Depending on Oooo0oo, either OooOo00(nodeFactory) or OooOoOO()
    // runs, then the policy, locals, hash and modifier are set in that order. The hash setter runs
    // only when Oooo0oo is set or OooO0o differs from boxHash. The node is closed by the
    // OoooOO0(true) near the end, so the pager and indicator calls fall inside it.
    composerImpl.OooOOo()
    if (composerImpl.Oooo0oo) {
        composerImpl.OooOo00(nodeFactory)
    } else {
        composerImpl.OooOoOO()
    }
    val setMeasurePolicy = o00000.OooO0oO_2.OooO00o_2.OooO0o
    o0O0ooOO.OooOooo_2.OooOOO(boxPolicy, composerImpl, setMeasurePolicy)
    val setLocals = o00000.OooO0oO_2.OooO00o_2.OooO0o0_4
    o0O0ooOO.OooOooo_2.OooOOO(boxLocals, composerImpl, setLocals)
    val setHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
    if (composerImpl.Oooo0oo || composerImpl.OooO0o() != boxHash) {
        OooOo.OooO0OO_2.OooO0OO(boxHash, composerImpl, boxHash, setHash)
    }
    val setModifier = o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4
    o0O0ooOO.OooOooo_2.OooOOO(boxMaterialized, composerImpl, setModifier)

    // The pager receives the padded imgList and the original imageList together with itemClick.
    // The caller's modifier is chained with `then` after the two modifiers built from Modifier.
    Oooo00o.OooOoO0_2.OooO00o(
        pagerState,
        androidx.compose.foundation.layout.OooO0o_2.OooOOOo(
            androidx.compose.foundation.layout.OooO0o_2.OooO0OO(companion, 1.0f)
        ).then(modifier),
        null, null, 0, 0.0f, null, null, false, false, null, null, null,
        OooooO0.OooO0OO_2.OooO0O0(
            1824975990,
            PageContentFunction(itemShape, imgList, pageSpacing, null, null, shape, imageList, itemClick),
            composerImpl
        ),
        composerImpl, 0, 3072, 8188
    )

    // Page indicator
    composerImpl.Oooo0O0(1291847136)
    // PagerItem gets size as its index and changed 0. Every default inside it therefore applies:
    // the 0.0f width, padding and spacing become 6.0f, the null modifier and shape are replaced,
    // and both durations are computed there.
    if (canLoop) {
        val indicatorModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(companion, 0.0f, 0.0f, 0.0f, 5.0f, 7)
        val indicatorPolicy = OooOooo.OooO0o_2.OooO0o0(OoooooO.OooO0O0_2.OooO00o_2.OooO00o, false)
        val indicatorHash = composerImpl.Oooo_3
        val indicatorLocals = composerImpl.OoooO00()
        val indicatorMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(indicatorModifier, composerImpl)
        composerImpl.OooOOo()
        if (composerImpl.Oooo0oo) {
            composerImpl.OooOo00(nodeFactory)
        } else {
            composerImpl.OooOoOO()
        }
        o0O0ooOO.OooOooo_2.OooOOO(indicatorPolicy, composerImpl, setMeasurePolicy)
        o0O0ooOO.OooOooo_2.OooOOO(indicatorLocals, composerImpl, setLocals)
        if (composerImpl.Oooo0oo || composerImpl.OooO0o() != indicatorHash) {
            OooOo.OooO0OO_2.OooO0OO(indicatorHash, composerImpl, indicatorHash, setHash)
        }
        o0O0ooOO.OooOooo_2.OooOOO(indicatorMaterialized, composerImpl, setModifier)
        PagerItem(pagerState, size, null, 0.0f, 0.0f, 0.0f, null, 0L, 0L, composerImpl, 0)
        composerImpl.OoooOO0(true)
    }
    composerImpl.OoooOO0(false)
    composerImpl.OoooOO0(true)
    // This is reached on every non-empty pass and sets the same kind of scope lambda as the empty
    // case.
    val scope = composerImpl.OoooOOO()
    if (scope != null) {
        scope.OooO0Oo = CarouselContentFunction(
            imageList, modifier, null, null, pageSpacing, shape, canLoop, true, 3000L, 3000L, itemClick,
            changed, changed1
        )
    }
}

/**
 * Draws the indicator, with index as the dot count. Each parameter has a three-bit field in
 * changed; fields that are zero are filled before deciding whether the body can be skipped.
 */
fun PagerItem(
    state: Oooo00o.OooO0O0_2,
    index: Int,
    modifier: Modifier?,
    pageWidth: Float,
    contentPadding: Float,
    pageSpacing: Float,
    pagerState: o00o0O.OoooO_2?,
    animationDuration: Long,
    scrollDuration: Long,
    composer: o000oOoO.OooO_2,
    changed: Int
) {
    var pageWidth = pageWidth
    var contentPadding = contentPadding
    var pageSpacing = pageSpacing
    var animationDuration = animationDuration
    var scrollDuration = scrollDuration
    val composerImpl = composer.OooOOOo(-1294940408)
    // The state field (bits 1–3) becomes 4 when Oooo0(state) reports true and 2 otherwise; the
    // index field (bits 4–6) becomes 32 or 16 from OooO0oo(index).
    var dirty = if ((changed and 0xe) == 0) {
        changed or (if (composerImpl.Oooo0(state)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.OooO0oo(index)) 32 else 16)
    }
    // The remaining fields get fixed values. 0xd80 fills the modifier and pageWidth fields, and
    // 0x2d80 also fills contentPadding; since 0x2d80 includes 0xd80, basing it on dirty loses
    // nothing. Each later check fills the field for spacing, shape or one of the durations.
    var dirtyAll = dirty or 0xd80
    if ((changed and 0xe000) == 0) {
        dirtyAll = dirty or 0x2d80
    }
    if ((changed and 0x70000) == 0) {
        dirtyAll = dirtyAll or 0x10000
    }
    if ((changed and 0x380000) == 0) {
        dirtyAll = dirtyAll or 0x80000
    }
    if ((changed and 0x1c00000) == 0) {
        dirtyAll = dirtyAll or 0x400000
    }
    if ((changed and 0xe000000) == 0) {
        dirtyAll = dirtyAll or 0x2000000
    }
    val resolvedModifier: Modifier?
    val resolvedShape: o00o0O.OoooO_2?
    if ((0xb6db6db and dirtyAll) == 38347922 && composerImpl.OooOOoo()) {
        composerImpl.OooOo0o()
        resolvedModifier = modifier
        resolvedShape = pagerState
    } else {
        composerImpl.o00o0O()
        val companion = Modifier
        val dirtyResolved: Int
        // When bit 0 of changed is set and Ooooo00() returns false, the passed values are kept;
        // otherwise the defaults below replace them. CarouselContent passes 0, so its call always
        // takes the default branch.
        if ((changed and 1) != 0 && !composerImpl.Ooooo00()) {
            composerImpl.OooOo0o()
            resolvedShape = pagerState
            // The mask clears bits 13 to 27, the contentPadding-through-scrollDuration fields, and
            // keeps the state and index fields that the offset check reads later.
            dirtyResolved = dirtyAll and 0xf0001fff.toInt()
            resolvedModifier = modifier
        } else {
            // Width and spacing copy this value, so all three become 6.0f. The modifier becomes
            // Modifier and the shape becomes the value in circle. animationDuration comes from
            // OooOO0o and toLong, and scrollDuration is one of two constants chosen by
            // ThemeMode.isDark().
            contentPadding = 6.0f
            val circle = Oooo0OO.OooO0o_2.OooO00o
            animationDuration = (composerImpl.OooOO0o(OoooO0O.OooOoOO_2.OooO00o_4) as OoooO0O.OooOoO_2).OooO0o.value.toLong()
            val colors = theme.OooO0Oo_2.OooO00o
            scrollDuration = Oooo.OooOOOO_2.OooO0OO(if (ThemeMode.isDark()) 4288256409L else 4292993505L)
            dirtyResolved = dirtyAll and 0xf0001fff.toInt()
            pageWidth = contentPadding
            resolvedModifier = companion
            resolvedShape = circle
            pageSpacing = pageWidth
        }
        composerImpl.o000oOoO()
        val localDensity = o00000O0.o00oO0O_2.OooO0o_4
        // Both values become Ints through o0000OOO on the object read at localDensity;
        // PageOffsetFunction multiplies these two numbers.
        val widthPx = (composerImpl.OooOO0o(localDensity) as o0000Oo0.OooO0O0_2).o0000OOO(pageWidth)
        val spacingPx = (composerImpl.OooOO0o(localDensity) as o0000Oo0.OooO0O0_2).o0000OOO(pageSpacing)

        val boxPolicy = OooOooo.OooO0o_2.OooO0o0(OoooooO.OooO0O0_2.OooO00o_2.OooO0Oo, false)
        val boxHash = composerImpl.Oooo_3
        val boxLocals = composerImpl.OoooO00()
        val boxMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(resolvedModifier!!, composerImpl)
        val nodeFactory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
        composerImpl.OooOOo()
        if (composerImpl.Oooo0oo) {
            composerImpl.OooOo00(nodeFactory)
        } else {
            composerImpl.OooOoOO()
        }
        val setMeasurePolicy = o00000.OooO0oO_2.OooO00o_2.OooO0o
        o0O0ooOO.OooOooo_2.OooOOO(boxPolicy, composerImpl, setMeasurePolicy)
        val setLocals = o00000.OooO0oO_2.OooO00o_2.OooO0o0_4
        o0O0ooOO.OooOooo_2.OooOOO(boxLocals, composerImpl, setLocals)
        val setHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
        if (composerImpl.Oooo0oo || composerImpl.OooO0o() != boxHash) {
            OooOo.OooO0OO_2.OooO0OO(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4
        o0O0ooOO.OooOooo_2.OooOOO(boxMaterialized, composerImpl, setModifier)

        val rowPolicy = OooOooo.o00ooo_2.OooO0O0(
            OooOooo.OooO0O0_2.OooOO0_2(pageSpacing, true, OooOooo.OooO0OO_2.OooO),
            OoooooO.OooO0O0_2.OooO00o_2.OooOO0O, composerImpl, 48
        )
        val rowHash = composerImpl.Oooo_3
        val rowLocals = composerImpl.OoooO00()
        val rowMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(companion, composerImpl)
        composerImpl.OooOOo()
        if (composerImpl.Oooo0oo) {
            composerImpl.OooOo00(nodeFactory)
        } else {
            composerImpl.OooOoOO()
        }
        o0O0ooOO.OooOooo_2.OooOOO(rowPolicy, composerImpl, setMeasurePolicy)
        o0O0ooOO.OooOooo_2.OooOOO(rowLocals, composerImpl, setLocals)
        if (composerImpl.Oooo0oo || composerImpl.OooO0o() != rowHash) {
            OooOo.OooO0OO_2.OooO0OO(rowHash, composerImpl, rowHash, setHash)
        }
        o0O0ooOO.OooOooo_2.OooOOO(rowMaterialized, composerImpl, setModifier)

        // One inactive dot per page
        val dotModifier = androidx.compose.foundation.OooO00o_2.OooO0O0(
            androidx.compose.foundation.layout.OooO0o_2.OooOO0O(companion, pageWidth, contentPadding),
            scrollDuration, resolvedShape!!
        )
        composerImpl.Oooo0O0(-1839141623)
        // Example: index 3 draws three dots and index 0 draws none. Every dot uses the modifier
        // built from pageWidth, contentPadding, scrollDuration and resolvedShape.
        for (i in 0 until index) {
            OooOooo.OooO0o_2.OooO00o(dotModifier, composerImpl, 0)
        }
        composerImpl.OoooOO0(false)
        // This closes the row opened above, so the active dot that follows is a second child of
        // the outer node and not part of the row.
        composerImpl.OoooOO0(true)

        // Active dot, shifted to the current page
        composerImpl.Oooo0O0(1812278672)
        // The offset lambda is rebuilt when the index field is 32, the state field is 4, either
        // pixel check reports a change, or OooO0o returns the empty marker.
        val offsetChanged = ((dirtyResolved and 0x70) == 32) or ((dirtyResolved and 0xe) == 4) or
                composerImpl.OooO0oo(spacingPx) or composerImpl.OooO0oo(widthPx)
        var offsetLambda = composerImpl.OooO0o()
        if (offsetChanged || offsetLambda === o000oOoO.OooO_2.OooO00o_2.OooO00o) {
            offsetLambda = PageOffsetFunction(state, index, spacingPx, widthPx)
            composerImpl.OooOoo(offsetLambda)
        }
        @Suppress("UNCHECKED_CAST")
        val offsetProvider = offsetLambda as (o0000Oo0.OooO0O0_2) -> o0000Oo0.OooO0oo_2
        composerImpl.OoooOO0(false)
        // The active dot matches the inactive dots in size arguments and shape, but uses
        // animationDuration where they use scrollDuration, and it is placed through
        // offsetProvider.
        OooOooo.OooO0o_2.OooO00o(
            androidx.compose.foundation.OooO00o_2.OooO0O0(
                androidx.compose.foundation.layout.OooO0o_2.OooOO0O(
                    androidx.compose.foundation.layout.OooO0Oo_2.OooO00o(companion, offsetProvider),
                    pageWidth, contentPadding
                ),
                animationDuration, resolvedShape
            ),
            composerImpl, 0
        )
        composerImpl.OoooOO0(true)
    }
    // The scope gets a PagerItemFunction that holds the resolved values rather than the raw
    // arguments.
    val scope = composerImpl.OoooOOO()
    if (scope != null) {
        scope.OooO0Oo = PagerItemFunction(
            state, index, resolvedModifier, pageWidth, contentPadding, pageSpacing, resolvedShape,
            animationDuration, scrollDuration, changed
        )
    }
}
