package com.soldator.core.network.countries

// Document type codes
    val STANDANDARD_DOCS = "1"

    val MEDICAL_DOCS = "2"

    val REQUEST_DOCS = "3"

    // Claim type codes
    val DZO_CLAIM = "1"

    val DOD_INDICATION = "1"

    val DOD_CHOICE = "2"

    /**
     * Same "2" as DOD_CHOICE; codes overlap, so compare within one category.
     */
    val DOD_CLAIM = "2"

    // Category and document type of the DOD choice claim's files
    val DOD_CIVIL_DEFENCE = "civil_defence"

    val DOD_CHOICE_MEDICAL_CLAIM = "medical_claim"
