/*
 * Starts Koin with the core modules and asks the container for every definition it registered, so
 * any binding that cannot be built fails this test.
 */
package com.soldator.core

import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.stopKoin
import org.koin.core.definition.Kind
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreModulesTest {
    /**
     * stopKoin lets the next test call startKoin again, which fails while a global Koin is still
     * running.
     */
    @After fun tearDown() { stopKoin() }

    @OptIn(KoinInternalApi::class)
    @Test fun everyDefinitionOfTheCoreModulesResolves() {
        val koin = startCore()
        // One definition can sit under several keys, for example a secondary type, so distinct
        // keeps one resolution per definition.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        definitions.forEach { definition ->
            // The factories (Retrofit, MerkurApi, ProfileApi) take their base URL as the parameter.
            val parameters = if (definition.kind == Kind.Factory) parametersOf("https://api.insurer-a.example/") else null
            // The extra lambda wraps the parameter holder as the ParametersDefinition that get
            // expects. Singles get no parameters.
            val instance: Any? = koin.get(definition.primaryType, definition.qualifier, parameters?.let { { it } })
            // The definition's text becomes the failure message, naming the binding that resolved
            // to null.
            assertNotNull(definition.toString(), instance)
        }
    }
}
