/*
 * Holds base url constants for each country and environment: the general country APIs, tracking,
 * the middleware production and test hosts, and the account activation links.
 */
package com.soldator.core.di

const val API_CENTRAL = "https://resources.insurer-central.example/api/"

const val API_CROATIA = "https://api.insurer-a.example/"
const val API_SERBIA = "https://api.insurer-b.example/"
const val API_SOUTH_TYROL = "https://mstapi.insurer-central.example/"
const val API_TEST_SOUTH_TYROL = "https://testmstapi.insurer-central.example/"

const val API_SLOVENIA = "https://api.insurer-c.example/"
const val API_TEST_SLOVENIA = "https://testapi.insurer-c.example/"

const val API_TRACKING = "https://centraladmin.insurer-central.example/"


/**
 * Middleware hosts have no trailing slash, unlike the API urls above, which all end in one.
 */
const val API_MERKUR_CROATIA_PRODUCION = "https://middleware.insurer-a.example"
const val API_MERKUR_CROATIA_TEST = "http://203.0.113.10:8181"
/**
 * Same host and port as API_MERKUR_CROATIA_TEST.
 */
const val DEMO_API_MERKUR_CROATIA_HTTPS = "http://203.0.113.10:8181"

const val ACTIVATION_CROATIA_LINK = "https://account.insurer-a.example"

const val API_MERKUR_SERBIA_PRODUCION = "https://middleware.insurer-b.example"
const val API_MERKUR_SERBIA_TEST = "https://203.0.113.20:8181"
const val ACTIVATION__SERBIA_LINK = "https://account.insurer-b.example"

const val API_MERKUR_SOUTH_TYROL_PRODUCION = "https://portal.insurer-d.example"
const val API_MERKUR_SOUTH_TYROL_TEST = "http://203.0.113.30:8445"
/**
 * South Tyrol activation reuses the production middleware host rather than a separate account
 * host.
 */
const val ACTIVATION__SOUTH_TYROL_LINK = API_MERKUR_SOUTH_TYROL_PRODUCION

const val API_MERKUR_SLOVENIA_PRODUCION = "https://app.insurer-c.example"
/**
 * Slovenia test and production middleware share the same host.
 */
const val API_MERKUR_SLOVENIA_TEST = "https://app.insurer-c.example"
const val ACTIVATION__SLOVENIA_LINK = "https://account.insurer-c.example"
