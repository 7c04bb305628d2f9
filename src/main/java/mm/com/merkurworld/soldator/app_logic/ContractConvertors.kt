/*
 * Converts a contract details response into the UI ContractDetails model. convertToUI first groups
 * insurances under each insured person and insured object. It then copies the scalar fields and
 * hands nested parts to private mappers for the policy holder, addresses, portfolio owner and
 * insurance details. The balance currency comes from determineBalance.
 */
package mm.com.merkurworld.soldator.app_logic

import com.soldator.core.entities.merkur.ContractDetailsResponse.ContractDetails
import com.soldator.core.uidata.ContractDetails as UIContractDetails

fun ContractDetails.convertToUI(): UIContractDetails {

    val role = this.role

    // Map keys rely on the UI classes' equals and hashCode, so equal entries from different
    // insurances share one list, and mutableMapOf keeps the order in which keys are first seen.
    // For example, insurance A covering P1 and P2 plus insurance B covering P1 gives P1 to [A, B]
    // and P2 to [A].
    val insuredPersons = mutableMapOf<UIContractDetails.PersonInsured, MutableList<UIContractDetails.InsuranceDetails>>()
    val insuredObjects = mutableMapOf<UIContractDetails.ObjectInsured, MutableList<UIContractDetails.InsuranceDetails>>()

    // A null insurance list leaves both maps empty, while a null person or object list on one
    // insurance skips only that part.
    this.insurances?.forEach { insurance ->

        insurance.insuredPersons?.map { person ->
            UIContractDetails.PersonInsured(
                name = person.name,
                partnerNumber = person.partnerNumber,
                surname = person.surname
            )
        }?.forEach { personInsured ->
            if (insuredPersons.containsKey(personInsured)) {
                // toDetails runs once per insured entry, so each list gets its own
                // InsuranceDetails instance rather than a shared one.
                insuredPersons.get(personInsured)?.add(insurance.toDetails())
            } else {
                insuredPersons.put(
                    key = personInsured,
                    value = mutableListOf(insurance.toDetails())
                )
            }
        }

        // Groups insured objects the same way, keyed by ObjectInsured values built from notation,
        // objectNumber and type.
        insurance.insuredObjects?.map { insuredObject ->
            UIContractDetails.ObjectInsured(
                notation = insuredObject.notation,
                objectNumber = insuredObject.objectNumber,
                type = insuredObject.type
            )
        }?.forEach { objectInsured ->
            if (insuredObjects.containsKey(objectInsured)) {
                insuredObjects.get(objectInsured)?.add(insurance.toDetails())
            } else {
                insuredObjects.put(
                    key = objectInsured,
                    value = mutableListOf(insurance.toDetails())
                )
            }
        }
    }

    // The delivery address and portfolio owner become null when absent, but policyHolder is mapped
    // without a null check because toHolder takes a non-null receiver.
    return UIContractDetails(

        role = role,

        annualWrittenPremium = this.annualWrittenPremium,
        contractBalance = this.contractBalance,
        contractBegin = this.contractBegin,

        contractClass = this.contractClass,
        contractFinished = this.contractFinished,
        contractNumber = this.contractNumber,
        deliveryAddress = this.deliveryAddress?.toDelivery(),
        expectedExpirationDate = this.expectedExpirationDate,
        paymentFrequency = this.paymentFrequency,
        paymentMethod = this.paymentMethod,

        policyHolder = this.policyHolder.toHolder(),

        debitUntil = this.debitUntil,
        premiumPaidUntil = this.premiumPaidUntil,
        productPackageNotation = this.productPackageNotation,
        subtitleForPolicy = this.subtitleForPolicy,
        totalPremiumWithTax = this.totalPremiumWithTax,
        versionBeginning = this.versionBeginning,
        versionEnd = this.versionEnd,

        versionNumber = this.versionNumber,
        tarifInfoPersons = insuredPersons,
        tarifInfoObjects = insuredObjects,

        maincurrency = this.currencyTechnical,

        balancecurrency = determineBalance(this.currencyCollection, this.currencyTechnical),

        portfolioOwner = this.portfolioOwner?.toPortfolio()
    )
}

/**
 * Builds the UI portfolio owner field by field. The optional email, main address and phone list
 * stay null when missing, and phones map one to one in their original order.
 */
private fun ContractDetails.PortfolioOwner.toPortfolio(): UIContractDetails.PortfolioOwner? {
    return UIContractDetails.PortfolioOwner(
        email = email?.let {
            UIContractDetails.PortfolioOwner.Phone(
                areaCode = it.areaCode,
                callNumber = it.callNumber,
                comment = it.comment,
                countryCode = it.countryCode,
                id = it.id,
                intendedPurpose = it.intendedPurpose,
                partnerId = it.partnerId,
                type = it.type,
                typeOfCommunicationMedium = it.typeOfCommunicationMedium,
                verified = it.verified
            )
        },
        fullName = fullName,
        mainAddress = mainAddress?.let {
            UIContractDetails.PortfolioOwner.MainAddress(
                country = it.country,
                place = it.place,
                postalNumber = it.postalNumber,
                streetFirstLine = it.streetFirstLine,
                streetSecondLine = it.streetSecondLine
            )
        },
        phones = phones?.map {
            UIContractDetails.PortfolioOwner.Phone(
                areaCode = it.areaCode,
                callNumber = it.callNumber,
                comment = it.comment,
                countryCode = it.countryCode,
                id = it.id,
                intendedPurpose = it.intendedPurpose,
                partnerId = it.partnerId,
                type = it.type,
                typeOfCommunicationMedium = it.typeOfCommunicationMedium,
                verified = it.verified
            )
        }
    )
}

/**
 * Returns the technical currency when both codes match and the collection currency otherwise. For
 * example, ("EUR", "EUR") gives "EUR" and ("USD", "EUR") gives "USD". Both arguments are non-null
 * Strings.
 */
fun determineBalance(currencyCollection: String, currencyTechnical: String): String {
    return if(currencyCollection == currencyTechnical) {
        currencyTechnical
    } else {
        currencyCollection
    }
}

/**
 * Copies premium and naming fields, and maps coverages one to one in order, storing sumInsured as
 * coverageSum. A null coverage list stays null.
 */
private fun ContractDetails.Insurance.toDetails(): UIContractDetails.InsuranceDetails {
    return UIContractDetails.InsuranceDetails(
        annualGrossPremium = this.annualGrossPremium,
        annualGrossPremiumWithTax = this.annualGrossPremiumWithTax,
        insuranceCoverages = this.insuranceCoverages?.map {
            UIContractDetails.InsuranceDetails.Coverage(
                abbreviation = it.abbreviation,
                abbreviationOnPolicy = it.abbreviationOnPolicy,
                insuredPersonPartnerNumber = it.insuredPersonPartnerNumber,
                notation = it.notation,
                coverageSum = it.sumInsured,
                profitSum = it.profitSum,
                totalSum = it.totalSum
            )
        },
        insuranceNotation = this.insuranceNotation,
        saleablePackage = this.saleablePackage
    )
}

/**
 * Only the main address is optional here; the other holder fields are copied as they are.
 */
private fun ContractDetails.PolicyHolder.toHolder(): UIContractDetails.Holder {
    return UIContractDetails.Holder(
        email = this.email,
        mainAddress = this.mainAddress?.toAddresss(),
        name = this.name,
        partnerNumber = this.partnerNumber,
        phone = this.phone,
        surname = this.surname,
        taxNumber = this.taxNumber
    )
}

private fun ContractDetails.PolicyHolder.MainAddress.toAddresss(): UIContractDetails.Holder.Address {
    return UIContractDetails.Holder.Address(
        country = this.country,
        place = this.place,
        postalNumber = this.postalNumber,
        streetFirstLine = this.streetFirstLine,
        streetSecondLine = this.streetSecondLine
    )
}

/**
 * Only the first street line is carried into Delivery, unlike the holder address, which keeps both
 * lines.
 */
private fun ContractDetails.DeliveryAddress.toDelivery(): UIContractDetails.Delivery {
    return UIContractDetails.Delivery(
        country = this.country,
        place = this.place,
        postalNumber = this.postalNumber,
        streetFirstLine = this.streetFirstLine
    )
}
