/*
 * Reports tracking events to TrackingService, using the integer ids in the companion object and an
 * optional text and type. Each public suspend method builds a cold flow that calls the service
 * once and emits Unit, then collects it at once. The service call therefore runs inside the
 * caller's coroutine, and any exception it throws reaches the caller.
 */
package com.soldator.core.tracking

import com.soldator.core.network.TrackingService

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class EventSender(private val service: TrackingService) {

    @Throws(IOException::class)
    suspend fun logSignInFail(username: String, personalId: String) {
        // Packs both identifiers into one opt string, for example "Username: a; PersonalId: 7",
        // and sends no type.
        sendEventWithOpt(FAIL_SIGN_IN, "Username: $username; PersonalId: $personalId").collect()
    }

    @Throws(IOException::class)
    suspend fun logEventWithOptAndType(eventId: Int, opt: String, type: Int) {
        sendEventWithOpt(eventId, opt, type).collect()
    }

    @Throws(IOException::class)
    suspend fun logEventWithOpt(eventId: Int, opt: String) {
        sendEventWithOpt(eventId, opt).collect()
    }

    @Throws(IOException::class)
    suspend fun logEvent(eventId: Int) {
        sendEvent(eventId).collect()
    }

    private fun sendEvent(eventId: Int): Flow<Unit> {
        // The flow is cold, so nothing is sent until a caller collects it.
        return flow {
            service.sendEvent(eventId)
            // The emitted Unit only signals that the service call has returned.
            emit(Unit)
        }
    }

    /**
     * When callers omit type, null is forwarded to the service.
     */
    private fun sendEventWithOpt(eventId: Int, eventOpt: String, type: Int? = null): Flow<Unit> {
        return flow {
            service.sendEvent(eventId, eventOpt, type)
            emit(Unit)
        }
    }

    /**
     * Event ids passed as eventId; each name maps to a distinct number from 1 to 33.
     */
    companion object {
        const val APPLICATION_OPEN = 1
        const val CHANGE_COUNTRY = 2
        const val CHANGE_LANGUAGE = 3
        const val VALIDATION_CHECK = 4
        const val PROFILE_CHECK = 5
        const val CHANGE_NEWS_COUNTRY = 6
        const val MEMBERSHIP_CARD = 7
        const val DZO_CARD = 8
        const val TERMS_ACCEPTED = 9
        const val DZO_CLAIM = 10
        const val DZO_CLAIM_UPLOADED = 11
        const val PUSH_OPEN = 12
        const val CUSTOM_PUSH_OPEN = 13
        const val ABOUT_US_OPEN = 14
        const val MAP_OPEN = 15
        const val MAP_FAVORITES_OPEN = 16
        const val PARTNER_LIST_OPEN = 17
        const val PARTNER_LIST_FAVORITES_OPEN = 18
        const val ADD_FAVORITES = 19
        const val REMOVE_FAVORITES = 20
        const val SUCCESS_SIGN_IN = 21
        const val FAIL_SIGN_IN = 22
        const val INBOX_OPEN = 23
        const val DOCUMENT_OPEN = 24
        const val ON_MARKER_CLICKED = 25
        const val ON_PARTNER_CLICKED = 26
        const val ON_BENEFITS_CLICKED = 27
        const val ON_FAVOURITE_ADDED = 28
        const val ON_FAVOURITE_REMOVED = 29
        const val ON_ANONYMIZE = 30
        const val ON_SYNCED_WITH_KUNDEN = 31
        const val ON_NEWS_OPENED = 32
        const val ON_NEWS_DETAILS_OPENED = 33
    }
}
