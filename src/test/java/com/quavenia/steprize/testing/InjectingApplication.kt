package com.quavenia.steprize.testing

import android.app.Application
import android.app.Service
import com.quavenia.steprize.service.StepTrackingService
import com.quavenia.steprize.service.StepTrackingService_GeneratedInjector
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application for tests of the app's Hilt services: it stands where the app's Hilt component stands, and the
 * service component it builds injects from [testApp].
 */
class InjectingApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var testApp: TestApp

    private inner class Component : ServiceComponent, StepTrackingService_GeneratedInjector {
        override fun injectStepTrackingService(stepTrackingService: StepTrackingService) = testApp.inject(stepTrackingService)
    }

    override fun generatedComponent(): Any = object : GeneratedComponent, ServiceComponentBuilderEntryPoint {
        override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
            override fun service(service: Service) = this
            override fun build(): ServiceComponent = Component()
        }
    }
}
