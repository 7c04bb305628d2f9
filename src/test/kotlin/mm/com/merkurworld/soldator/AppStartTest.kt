/*
 * Checks that the real application's Koin setup is complete by resolving every distinct definition
 * registered in it, then counting how many of those definitions are view models.
 */
package mm.com.merkurworld.soldator

import androidx.lifecycle.ViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.stopKoin
import org.koin.core.definition.Kind
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    @After fun tearDown() { stopKoin() }

    /** MerkurApplication loads the thirteen modules; each definition in them, view models included, resolves. */
    @OptIn(KoinInternalApi::class)
    @Test fun theApplicationResolvesEveryDefinitionOfItsModules() {
        val koin = startApp()
        // The registry is keyed by type and qualifier, so one definition can appear under several
        // keys; distinct makes sure each one is resolved only once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        definitions.forEach { definition ->
            // The factories of Retrofit and the Retrofit APIs take their base URL; the others ignore it.
            val parameters = if (definition.kind == Kind.Factory) parametersOf("https://api.insurer-a.example/") else null
            // Parameters are passed only for factories, and singletons and view models resolve
            // with none; a failing resolution throws, and a null result fails the assertion, named
            // by the definition.
            val instance: Any? = koin.get(definition.primaryType, definition.qualifier, parameters?.let { { it } })
            assertNotNull(definition.toString(), instance)
        }
        // The count pins the number of view-model definitions, so adding or removing one changes
        // it.
        assertEquals(41, definitions.count { ViewModel::class.java.isAssignableFrom(it.primaryType.java) })
    }
}
