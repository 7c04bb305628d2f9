/*
 * Checks two mappers. convertToUI turns a parsed contract into the screen model, grouping
 * insurances by insured person and by insured object. ErrorMapper picks the text shown for a
 * failed call. The contract test parses JSON with Gson and needs no Koin, while the error test
 * resolves ErrorMapper from the started app.
 */
package mm.com.merkurworld.soldator

import com.google.gson.Gson
import com.soldator.core.entities.merkur.ContractDetailsResponse
import com.soldator.core.network.utils.NoInternetException
import mm.com.merkurworld.soldator.app_logic.convertToUI
import mm.com.merkurworld.soldator.utils.ErrorMapper
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.HttpException
import retrofit2.Response

/** What the user is shown of a contract and of a failed call. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MappersTest {
    @After fun tearDown() { stopKoin() }

    @Test fun contractDetailsGroupInsurancesByInsuredPersonAndObject() {
        // The first insurance covers one person and one object; the second covers two persons and
        // no objects.
        val details = Gson().fromJson("""{"role":"VN","currencyCollection":"EUR","currencyTechnical":"HRK",
            "currencyNational":"HRK","policyHolder":{"name":"Ana","mainAddress":{"place":"Split"}},
            "portfolioOwner":{"fullName":"Ivo Ivić","email":{"callNumber":"ivo@example.hr","id":1,"partnerId":7,
              "type":"E","typeOfCommunicationMedium":"EMAIL","verified":true}},
            "insurances":[
              {"insuranceNotation":"Health","insuredPersons":[{"name":"Ana","partnerNumber":1,"surname":"A"}],
               "insuredObjects":[{"notation":"Car","objectNumber":"ZG-1","type":"car"}],
               "insuranceCoverages":[{"notation":"Basic","sumInsured":1000.0,"insuredPersonPartnerNumber":1}]},
              {"insuranceNotation":"Travel","insuredPersons":[{"name":"Ana","partnerNumber":1,"surname":"A"},
                                                              {"name":"Ivo","partnerNumber":2,"surname":"I"}]}]}""",
            ContractDetailsResponse.ContractDetails::class.java).convertToUI()

        // The keys are person entries, reduced to their names for comparison.
        val byPerson = details.tarifInfoPersons!!.entries.associate { it.key.name to it.value.map { d -> d.insuranceNotation } }
        // An insurance is listed under each of its persons, in the order the insurances appear.
        assertEquals(mapOf("Ana" to listOf("Health", "Travel"), "Ivo" to listOf("Travel")), byPerson)
        // Only the first insurance lists an object, so the object map has a single entry.
        assertEquals(listOf("Health"), details.tarifInfoObjects!!.values.single().map { it.insuranceNotation })
        // sumInsured in the response becomes coverageSum in the UI model.
        assertEquals(1000.0, details.tarifInfoPersons!!.values.first()[0].insuranceCoverages!![0].coverageSum)
        // Premiums in the technical currency, the balance in the collection currency.
        assertEquals("HRK" to "EUR", details.maincurrency to details.balancecurrency)
        assertEquals("Split", details.policyHolder.mainAddress?.place)
        assertEquals("Ivo Ivić" to "ivo@example.hr", details.portfolioOwner?.fullName to details.portfolioOwner?.email?.callNumber)
    }

    @Test fun failedCallsShowTheServersMessageOrAGeneralOne() {
        val mapper = startApp().get<ErrorMapper>()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Response.error builds a failed Retrofit response with the given code and body text.
        fun http(code: Int, body: String) = HttpException(Response.error<Unit>(code, body.toResponseBody()))

        // A body with error_description supplies the text shown.
        assertEquals("Bad credentials", mapper.map(http(400, """{"error":"invalid_grant","error_description":"Bad credentials"}""")))
        // A nested message object also supplies the text.
        assertEquals("ana is already registered", mapper.map(http(409, """{"message":{"message":"ana is already registered","type":"error"}}""")))
        // An empty body falls back to the general error string.
        assertEquals(context.getString(R.string.message_general_error), mapper.map(http(500, "")))
        // A connection failure gets its own no-internet message.
        assertEquals(context.getString(R.string.alert_message_no_internet), mapper.map(NoInternetException()))
    }
}
