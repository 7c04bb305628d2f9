/*
 * Wraps the Merkur account, contract and mailbox endpoints as suspend calls. Each method fetches
 * the authorization token from tokenManager when called, passes it and its arguments to one
 * endpoint of service, and runs that inside execute from BaseRepository, which yields the Output
 * result. Only availableFunctions sends no token. Calls whose response is not needed end their
 * block with Unit, so they return Output<Unit>.
 */
package com.soldator.core.repository

import android.util.Log
import com.soldator.core.BaseRepository
import com.soldator.core.Output
import com.soldator.core.entities.merkur.AvailableFunctionsResponse
import com.soldator.core.entities.merkur.ChangePasswordRequest
import com.soldator.core.entities.merkur.ChangerUsernameRequest
import com.soldator.core.entities.merkur.ContactUsRequest
import com.soldator.core.entities.merkur.ContractDetailsResponse
import com.soldator.core.entities.merkur.ContractDocumentListResponse
import com.soldator.core.entities.merkur.ContractsAndFunctions
import com.soldator.core.entities.merkur.ECommunicationRequest
import com.soldator.core.entities.merkur.PartnerApiResponse
import com.soldator.core.entities.merkur.PostfachDocumentList
import com.soldator.core.managers.TokenManager
import com.soldator.core.network.api.MerkurApi
import com.soldator.core.network.utils.MerkurApiResolver
import okhttp3.ResponseBody

class MerkurRepository(private val merkurApi: MerkurApiResolver, private val tokenManager: TokenManager) :
    BaseRepository() {

    /**
     * Chosen once, when the repository is constructed, and reused by every method; changeUsername
     * still asks merkurApi for its link on each call.
     */
    val service: MerkurApi = merkurApi.apiForCountry()

    // partnerInfo
    suspend fun partnerInfo(): Output<PartnerApiResponse> = execute {
        // The token is read on every call rather than cached here, so each request uses whatever
        // token tokenManager holds at that moment.
        service.partnerInfo(tokenManager.getAuthorizationToken())
    }

    // contactUs
    suspend fun contactUs(subject: String, message: String): Output<ResponseBody> = execute {
        // ContactUsRequest takes the message first and the subject second, the reverse of this
        // method's parameter order.
        service.contactUS(tokenManager.getAuthorizationToken(), ContactUsRequest(message, subject))
    }

    // changePassword
    suspend fun changePassword(old: String, newPassword: String): Output<ResponseBody> = execute {
        // The request takes the new password first and the old one second; swapping them would
        // send the passwords in the wrong fields.
        service.changePassword(
            tokenManager.getAuthorizationToken(),
            ChangePasswordRequest(newPassword, old)
        )
    }

    // changeUsername
    suspend fun changeUsername(newUsername: String): Output<ResponseBody> = execute {
        // The request carries the link from merkurApi.changeUsernameLink() alongside the new
        // username.
        service.changeUsername(
            tokenManager.getAuthorizationToken(),
            ChangerUsernameRequest(newUsername, merkurApi.changeUsernameLink())
        )
    }

    // delete user
    suspend fun delete(): Output<ResponseBody> = execute {
        service.deleteUser(tokenManager.getAuthorizationToken())
    }

    // contractAndFunctions
    suspend fun contractAndFunctions(): Output<ContractsAndFunctions> = execute {
        service.contractsAndFunctions(tokenManager.getAuthorizationToken())
    }

    // available functions (no authorization token needed)
    suspend fun availableFunctions(): Output<AvailableFunctionsResponse> = execute {
        // No token is passed, so this call can run before the user is signed in.
        service.availableFunctions()
    }

    // contractDetails
    suspend fun contractDetails(contractNumber: String): Output<ContractDetailsResponse> = execute {
        service.contractDetails(tokenManager.getAuthorizationToken(), contractNumber)
    }

    // documentList
    suspend fun documentList(contractNumber: String): Output<ContractDocumentListResponse> = execute {
        service.contractDocumentsList(tokenManager.getAuthorizationToken(), contractNumber)
    }

    // contractDocumentsPDF
    suspend fun documentPDF(documentID: String): Output<ResponseBody> = execute {
        // Writes the document id to the debug log before the request is sent.
        Log.d("INSURANCEDOCUMENT", "documentID: $documentID ")
        service.contractDocumentsPDF(tokenManager.getAuthorizationToken(), documentID)
    }

    // eCommunication
    suspend fun eCommunication(enabled: Boolean): Output<Unit> = execute {
        service.eCommunication(
            tokenManager.getAuthorizationToken(),
            ECommunicationRequest(enabled)
        )
        // Makes the block's value Unit whatever eCommunication returns, matching the declared
        // Output<Unit>.
        Unit
    }

    // PostfachDocumentList
    suspend fun inboxDocuments(partnerNumber:Int): Output<PostfachDocumentList> = execute {
        // The partner number is sent as an Int, unlike the String contract and document ids used
        // elsewhere.
        service.inboxDocuments(tokenManager.getAuthorizationToken(),partnerNumber)
    }
    // archieve
    suspend fun archiveDocuments(partnerNumber:Int): Output<PostfachDocumentList> = execute {
        service.archiveDocuments(tokenManager.getAuthorizationToken(),partnerNumber)
    }
    // sendToArchive
    suspend fun sendToArchive(documentId:String): Output<Unit> = execute {
        service.sendToArchive(tokenManager.getAuthorizationToken(),documentId)
        // The endpoint's response is dropped; callers learn only success or failure through
        // Output.
        Unit
    }
    // archieve to inbox
    suspend fun returnFromArchive(documentId:String): Output<Unit> = execute {
        service.returnFromArchive(tokenManager.getAuthorizationToken(),documentId)
        Unit
    }
    // delete archive file
    suspend fun deleteFromArchive(documentId:String): Output<Unit> = execute {
        service.deleteFromArchive(tokenManager.getAuthorizationToken(),documentId)
        Unit
    }

    // mark as read
    suspend fun markRead(documentId:String): Output<Unit> = execute {
        // The service method is named markedRead, not markRead.
        service.markedRead(tokenManager.getAuthorizationToken(),documentId)
        Unit
    }


}
