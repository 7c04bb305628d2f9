package mm.com.merkurworld.soldator.ui.postfach

import android.util.Log
import androidx.lifecycle.viewModelScope
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.PostfachManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.ui.postfach.epoxy.PostfachDataItem
import mm.com.merkurworld.soldator.utils.Event

class PostfachMainScreenViewModel(
    internal val postfachManager: PostfachManager,
    private val userProfileManager: UserProfileManager,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow<PostfachUIStates>(PostfachUIStates.None)
    val uiState: StateFlow<PostfachUIStates> = _uiState

    internal val _pdfState = MutableStateFlow<PostfachPDFUIState>(PostfachPDFUIState.None)
    val pdfState: StateFlow<PostfachPDFUIState> = _pdfState

    fun loadPosteigang() {
        _uiState.value = PostfachUIStates.None
        viewModelScope.launch {
            val profile = userProfileManager.getUserProfile()
            val id = profile?.partner?.let { profile.partner } ?: return@launch
            val list = postfachManager.documentList(id)
            Log.d("LISTNUMBE", "loadPosteigang list: ${list?.size}")
            list?.let {
                _uiState.value = PostfachUIStates.PosteinGang(it)
            }
        }
    }

    fun checkAndSetUnreadForInbox() {
        _uiState.value = PostfachUIStates.None
        Log.d("CHECKUNREDDA", "checkAndSetUnreadForInbox")
        viewModelScope.launch {
            val profile = userProfileManager.getUserProfile()
            val id = profile?.partner?.let { profile.partner } ?: return@launch
            val number = postfachManager.unreadInbox(id)
            Log.d("CHECKUNREDDA", "PostfachUIStates")
            _uiState.value = PostfachUIStates.UnreadInbox(number)
        }
    }

    fun checkAndSetUnreadForArhiv() {
        _uiState.value = PostfachUIStates.None
        viewModelScope.launch {
            val profile = userProfileManager.getUserProfile()
            val id = profile?.partner?.let { profile.partner } ?: return@launch
            val number = postfachManager.unreadArchived(id)
            _uiState.value = PostfachUIStates.UnreadArhive(number)
        }
    }

    fun loadArchive() {
        _uiState.value = PostfachUIStates.None
        viewModelScope.launch {
            val profile = userProfileManager.getUserProfile()
            val id = profile?.partner?.let { profile.partner } ?: return@launch
            val list = postfachManager.documentListArchived(id)
            list?.let {
                _uiState.value = PostfachUIStates.Archive(it)
            }
        }
    }

    fun markedRead(documentId: String, refreshType: RefreshType) {
        _uiState.value = PostfachUIStates.None
        viewModelScope.launch {
            postfachManager.markRead(documentId)
            _uiState.value = PostfachUIStates.MarkRead(refreshType)
        }
    }

    fun archiveDocument(documentId: String) {
        _uiState.value = PostfachUIStates.None
        viewModelScope.launch {
            postfachManager.archiveDocuments(documentId)
            _uiState.value = PostfachUIStates.DocumentArchived
        }
    }

    fun restoreDocument(documentId: String) {
        _uiState.value = PostfachUIStates.None
        viewModelScope.launch {
            postfachManager.restoreDocuments(documentId)
            _uiState.value = PostfachUIStates.DocumentRestored
        }
    }

    fun deleteDocument(documentId: String) {
        _uiState.value = PostfachUIStates.None
        viewModelScope.launch {
            postfachManager.deleteDocuments(documentId)
            _uiState.value = PostfachUIStates.DocumentDeleted
        }
    }

    fun resetPDF() {
        _pdfState.value = PostfachPDFUIState.None
    }

    fun loadDocument(documentId: String) {
        _pdfState.value = PostfachPDFUIState.None
        viewModelScope.launch {
            val url = "/api/document/${documentId}"
            viewModelScope.launch {
                _loading.value = Event(true)
                val inputStream = postfachManager.documentPDF(url)
                _loading.value = Event(false)
                inputStream?.let {
                    _pdfState.value = PostfachPDFUIState.Loaded(it)
                }
            }
        }
    }

    sealed class PostfachUIStates {
        object None : PostfachUIStates()
        data class MarkRead(var refreshType: RefreshType) : PostfachUIStates()
        object DocumentArchived : PostfachUIStates()
        object DocumentRestored : PostfachUIStates()
        object DocumentDeleted : PostfachUIStates()

        data class PosteinGang(val list: List<PostfachDataItem>) : PostfachUIStates()
        data class Archive(val list: List<PostfachDataItem>) : PostfachUIStates()
        data class UnreadArhive(val unread: Int) : PostfachUIStates()
        data class UnreadInbox(val unread: Int) : PostfachUIStates()
    }

    sealed class PostfachPDFUIState {
        object None : PostfachPDFUIState()
        data class Loaded(val stream: InputStream) : PostfachPDFUIState()

    }

    sealed class RefreshType {
        object Archive: RefreshType()
        object Inbox: RefreshType()
    }
}
