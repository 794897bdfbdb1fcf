package com.quavenia.steprize;

import dagger.hilt.internal.aggregatedroot.codegen._com_quavenia_steprize_SteprizeApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import unnamed.AggregatedModuleThree;
import unnamed.AggregatedModuleFive;
import unnamed.AggregatedModuleEight;
import unnamed.ViewUtils;
import unnamed.AggregatedModuleEleven;
import unnamed.AggregatedModuleFour;
import unnamed.AggregatedModuleNine;
import unnamed.AggregatedModuleSix;
import unnamed.JsonArrays;
import unnamed.AggregatedModuleOne;
import unnamed.StringResources;
import unnamed.AggregatedModuleTwelve;
import unnamed.AggregatedModuleTwo;
import unnamed.AggregatedModuleSeven;
import unnamed.AggregatedModuleTen;

/**
 * Hilt reads this annotation to build one component tree for the application root named in
 * rootDeps; the class body stays empty because only the annotation matters. aggregatedDeps names
 * the dependency classes whose bindings go into that tree, and the same classes appear several
 * times in the list. defineComponentDeps pairs each standard Hilt component, from
 * SingletonComponent down to ViewWithFragmentComponent, with its builder where one exists. Entries
 * from all three lists must stay in step with the components the application and its modules use.
 */
@ComponentTreeDeps(aggregatedDeps = {AggregatedModuleOne.class, AggregatedModuleTwo.class, AggregatedModuleThree.class, AggregatedModuleFour.class, AggregatedModuleFive.class, StringResources.class, AggregatedModuleSix.class, AggregatedModuleSeven.class, AggregatedModuleEight.class, JsonArrays.class, AggregatedModuleNine.class, AggregatedModuleTen.class, ViewUtils.class, AggregatedModuleEleven.class, AggregatedModuleTwelve.class, AggregatedModuleOne.class, AggregatedModuleTwo.class, AggregatedModuleThree.class, AggregatedModuleFour.class, AggregatedModuleFive.class, StringResources.class, AggregatedModuleSix.class, AggregatedModuleSeven.class, AggregatedModuleEight.class, JsonArrays.class, AggregatedModuleNine.class, AggregatedModuleTen.class, ViewUtils.class, AggregatedModuleEleven.class, AggregatedModuleTwelve.class, AggregatedModuleOne.class, AggregatedModuleTwo.class, AggregatedModuleThree.class, AggregatedModuleFour.class, AggregatedModuleFive.class, StringResources.class, AggregatedModuleSix.class, AggregatedModuleSeven.class, AggregatedModuleEight.class, JsonArrays.class, AggregatedModuleNine.class, AggregatedModuleTen.class, ViewUtils.class, AggregatedModuleEleven.class, AggregatedModuleTwelve.class, AggregatedModuleOne.class, AggregatedModuleTwo.class, AggregatedModuleThree.class, AggregatedModuleFour.class, AggregatedModuleFive.class, StringResources.class, AggregatedModuleSix.class, AggregatedModuleSeven.class, AggregatedModuleEight.class, JsonArrays.class, AggregatedModuleNine.class, AggregatedModuleTen.class, ViewUtils.class, AggregatedModuleEleven.class, AggregatedModuleTwelve.class, AggregatedModuleOne.class, AggregatedModuleTwo.class, AggregatedModuleThree.class, AggregatedModuleFour.class, AggregatedModuleFive.class, StringResources.class, AggregatedModuleSix.class}, defineComponentDeps = {_dagger_hilt_android_components_ActivityComponent.class, _dagger_hilt_android_components_ActivityRetainedComponent.class, _dagger_hilt_android_components_FragmentComponent.class, _dagger_hilt_android_components_ServiceComponent.class, _dagger_hilt_android_components_ViewComponent.class, _dagger_hilt_android_components_ViewModelComponent.class, _dagger_hilt_android_components_ViewWithFragmentComponent.class, _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class, _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class, _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class, _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class, _dagger_hilt_android_internal_builders_ViewComponentBuilder.class, _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class, _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class, _dagger_hilt_components_SingletonComponent.class}, rootDeps = _com_quavenia_steprize_SteprizeApplication.class)
public final class SteprizeApplication_ComponentTreeDeps {
}
