/*
 * Serves contract data to callers: the contract list comes from the local DAO, while details,
 * document lists and PDF streams come from the remote repository. Each remote call returns an
 * Output whose Success branch yields the value; Error and ErrorMessage are only logged and give
 * null. The class keeps no state beyond its two dependencies, so its methods can be called in any
 * order.
 */
package mm.com.merkurworld.soldator.app_logic

import android.util.Log
import com.soldator.core.Output
import com.soldator.core.entities.merkur.ContractDocumentListResponse
import com.soldator.core.persistance.daos.ContractItemDao
import com.soldator.core.persistance.database.entitites.ContractItemEntity
import com.soldator.core.repository.MerkurRepository
import com.soldator.core.uidata.ContractDetails
import java.io.InputStream

class ContractManager(private val merkurRepository: MerkurRepository,private val contractItemDao: ContractItemDao) {

    suspend fun getContractList(): List<ContractItemEntity>? {
        // A null result from the DAO passes through as null; otherwise the highest contractNumber
        // comes first.
        return contractItemDao.getAll()?.sortedByDescending { it.contractNumber }
    }

    suspend fun contractDetails(contractNumber: String): ContractDetails? {
        val output = merkurRepository.contractDetails(contractNumber)
        // Stays null unless the call succeeds with non-null contractDetails, so callers cannot
        // tell a failure from an empty response.
        var contractDetails: ContractDetails? = null

        when (output) {
            is Output.Success -> {
                Log.d("CONTRACTS", "Success")
                Log.d("AUTHORIZATIONTEST", "CONTRACTS DETAILS Success")
                val contractDetailsLive = output.data.contractDetails
                if (contractDetailsLive != null) {
                    contractDetails = contractDetailsLive.convertToUI()
                }
            }
            is Output.Error -> {
                Log.d("CONTRACTS", "Error")
                Log.d("AUTHORIZATIONTEST", "CONTRACTS DETAILS Error")
                // The stack trace is printed and null is returned, so the error does not reach the
                // caller.
                output.error.printStackTrace()
            }
            is Output.ErrorMessage -> {
                Log.d("CONTRACTS", "ErrorMessage")
                Log.d("AUTHORIZATIONTEST", "CONTRACTS DETAILS ErrorMessage")
            }
        }
        return contractDetails
    }

    /**
     * The returned list is a copy of the response's items without their null entries.
     */
    suspend fun documentList(contractNumber: String): MutableList<ContractDocumentListResponse.Item>? {
        val output = merkurRepository.documentList(contractNumber)
        var documentList: MutableList<ContractDocumentListResponse.Item>? = null

        when (output) {
            is Output.Success -> {
                Log.d("CONTRACTS", "Success")
                // If items is missing, the result stays null; if every entry is null, it is an
                // empty list.
                documentList = output.data.items?.filterNotNull()?.toMutableList()
            }
            is Output.Error -> {
                Log.d("CONTRACTS", "Error")
                output.error.printStackTrace()
            }
            is Output.ErrorMessage -> {
                Log.d("CONTRACTS", "ErrorMessage")
            }
        }
        return documentList
    }

    suspend fun documentPDF(uri: String): InputStream? {
        // Only the last path segment of the URI is passed to the repository
        val myUri2 = uri.split("/").last()
        val output = merkurRepository.documentPDF(myUri2)
        var inputStream: InputStream? = null

        when (output) {
            is Output.Success -> {
                Log.d("CONTRACTS", "Success")
                // The caller gets the open stream and is responsible for reading and closing it.
                inputStream = output.data.byteStream()
            }
            is Output.Error -> {
                Log.d("CONTRACTS", "Error")
                output.error.printStackTrace()
            }
            is Output.ErrorMessage -> {
                Log.d("CONTRACTS", "ErrorMessage")
            }
        }
        return inputStream
    }
}
