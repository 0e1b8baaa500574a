package com.jaltaren.am.home.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.createComposeView
import app.block.ContentSurface
import app.block.SurfaceColorKey
import app.coroutine.ActivityResultHelper
import app.global.GlobalValue
import app.home.bean.AnnouncementBean
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.launch
import collection.ActionVector
import argument.ArgumentProperty
import announcement.AnnouncementState

class AnnouncementListFragment : BaseFragment() {

    companion object

    private var refreshing: Boolean by mutableStateOf(false)

    private val resultLauncher = ActivityResultHelper.FACTORY.create(this)

    private val mCategoryId by ArgumentProperty("category_id", "")

    private val viewModel: AnnouncementState by activityViewModels()

    private val pagingDataHolder = ActionVector<AnnouncementBean>()

    private val canDelete = GlobalValue.getInstance().isLoggedIn()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            ContentSurface(color = SurfaceColorKey.current.background) {
                AnnouncementContentLambda()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {

            FetchAnnouncementListCoroutine()
        }
    }
}
