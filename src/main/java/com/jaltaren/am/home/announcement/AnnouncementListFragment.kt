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
import androidx.compose.runtime.snapshots.SnapshotStateList as ActionVector
import app.delegate.ArgumentProperty
import announcement.AnnouncementState
import announcement.FetchAnnouncementListCoroutine

class AnnouncementListFragment : BaseFragment() {

    companion object

    val refreshing = mutableStateOf(false)

    internal val resultLauncher = ActivityResultHelper.FACTORY.create(this)

    internal val mCategoryId by ArgumentProperty("category_id", "")

    val viewModel: AnnouncementState by activityViewModels()

    val pagingDataHolder = ActionVector<AnnouncementBean>()

    val canDelete = GlobalValue.getInstance().isLoggedIn()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            ContentSurface(color = SurfaceColorKey.current.background) {
                AnnouncementContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {

            FetchAnnouncementListCoroutine(this@AnnouncementListFragment)()
        }
    }
}
