/*
 * Routes insurance claim submissions to a Tyrol or a Croatia claim service, and implements
 * SouthTyrolCheck by delegating to the injected special-case object, which supplies isSouthTyrol.
 * In the South Tyrol case, the DZO single and DOD indication submissions are blocked by returning
 * a flow that emits false. The DOD choice submission goes to the Croatia service, and both Tyrol
 * methods go to the Tyrol service, none of them with that check. Every method returns the chosen
 * service's Flow<Boolean> without collecting it.
 */
package mm.com.merkurworld.soldator.ui.insurance

import android.util.Log
import com.soldator.core.FileItem
import com.soldator.core.network.countries.STANDANDARD_DOCS
import com.soldator.core.network.countries.CroatiaClaimService
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.network.countries.TyrolClaimService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClaimsMainService (
    private val tyrolService: TyrolClaimService,
    private val croatiaService: CroatiaClaimService,
    private val specialCase: SouthTyrolSpecialCase): SouthTyrolCheck by specialCase  {

    fun sendDzoClaimSingle(
        options: Int,
        accontOwner: String?,
        iban: String?,
        personalId: String,
        files: List<FileItem>,
    ) : Flow<Boolean> {
        // isSouthTyrol is evaluated when this method is called, not when the returned flow is
        // collected, so the route is fixed at call time.
        return if (isSouthTyrol()) {
            Log.d("CLAIMSENT","south tyrol case")
            // A cold flow that emits a single false to each collector; the Croatia service is not
            // contacted.
            flow { emit(false) }
        }
        else croatiaService.sendDzoClaimSingle(options,accontOwner, iban, personalId, files)
    }
    fun sendDodClaimChoiceTyrol(
        accountOwner: String,
        iban: String,
        personalId: String,
        files: List<FileItem>,
        contractNumber : String,
        personInvolved : Int,
        personInvolvedName : String,
        personInvolvedSurname : String,
        personInvolvedNr : Int,
        doctTypeId : String = STANDANDARD_DOCS
    ): Flow<Boolean>  {
        Log.d("DATAINSUT"," tyrolService")
        return tyrolService.sendDodClaimChoice(
            accountOwner,
            iban,
            personalId,
            files,
            contractNumber,
            personInvolved,
            personInvolvedName,
            personInvolvedSurname,
            personInvolvedNr,
            doctTypeId)
    }

     fun sendDodClaimChoiceTyrolAdditionalDocuments(
         accountOwner: String,
         iban: String,
         personalId: String,
         files: List<FileItem>,
         idForSending : Int): Flow<Boolean>  {

        // Arguments are passed in the Tyrol service's order, files first and personalId before
        // accountOwner, which differs from this method's parameter order, so keep them aligned
        // when either signature changes.
        return tyrolService.sendAdditionalDocuments(
            files,
            personalId,
            accountOwner,
            iban,idForSending)

    }
    fun sendDodClaimChoice(accountOwner: String, iban: String, personalId: String, files: List<FileItem>): Flow<Boolean> {
        return croatiaService.sendDodClaimChoice(accountOwner, iban, personalId, files)
    }

     fun sendDodClaimIndication(accountOwner: String, iban: String, personalId: String, files: List<FileItem>, dntFilesList: List<FileItem>): Flow<Boolean> {
        return if (isSouthTyrol()) {
            flow { emit(false) }
        } else {
            croatiaService.sendDodClaimIndication(accountOwner, iban, personalId, files, dntFilesList)
        }
    }

}
