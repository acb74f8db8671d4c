/*
 * Collects twenty-four ViewModel declarations into one Koin module so the UI can obtain each
 * ViewModel by its class. Each declaration pairs a ViewModel class with a lambda that takes the
 * resolving scope and the injection parameters and returns a new instance. The module block runs
 * once, when appModule is first read, and only records these pairs. The lambdas themselves run
 * later, each time Koin has to create one of these ViewModels.
 */
package app.di

import ai.prirolix.switch_android.ui.MainViewModel
import ai.prirolix.switch_android.ui.ReviewViewModel
import ai.prirolix.switch_android.ui.call.CallViewModel
import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel
import ai.prirolix.switch_android.ui.contact.AddContactViewModel
import ai.prirolix.switch_android.ui.home.tab1.Tab1ViewModel
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel
import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineViewModel
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchViewModel
import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberViewModel
import ai.prirolix.switch_android.ui.home.tab2.GroupManageViewModel
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionViewModel
import ai.prirolix.switch_android.ui.home.tab2.Tab2ViewModel
import ai.prirolix.switch_android.ui.home.tab3.Tab3ViewModel
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelViewModel
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashViewModel
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyViewModel
import ai.prirolix.switch_android.ui.login.JoinViewModel
import ai.prirolix.switch_android.ui.login.LoginViewModel
import ai.prirolix.switch_android.ui.note.NoteAddViewModel
import ai.prirolix.switch_android.ui.notices.NoticesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Because AppModules is an object, it is initialized on first access, and that is when the module
 * block below executes.
 */
object AppModules {
    /**
     * appModule must be passed to startKoin or loadKoinModules before any ViewModel here is
     * requested. Each ViewModel type is declared once, so an unqualified lookup by type finds
     * exactly one match. The dependencies these lambdas fetch must be declared in modules loaded
     * alongside this one.
     */
    val appModule = module {
        // Each ViewModelStoreOwner keeps its own instance.
        viewModel<MainViewModel>(definition = MainViewModelFactory)
        // The explicit type argument is the key Koin stores the declaration under, so the UI side
        // must request exactly this class to get this definition.
        viewModel<LoginViewModel>(definition = LoginViewModelFactory)
        // An unbound dependency type fails at first request, not when the module is built.
        viewModel<JoinViewModel>(definition = JoinViewModelDefinition)
        // A val typed Function2<Scope, ParametersHolder, T> fits the definition parameter because
        // Kotlin treats a receiver function type and the same function taking the receiver as its
        // first argument as interchangeable. Order of these declarations does not matter, since
        // Koin resolves by type only at request time.
        viewModel<Tab1ViewModel>(definition = Tab1ViewModelDefinition)
        viewModel<Tab2ViewModel>(
            definition = Tab2ViewModelDefinition
        )
        viewModel<Tab3ViewModel>(definition = Tab3ViewModelDefinition)
        viewModel<Tab4ViewModel>(definition = Tab4ViewModelDefinition)
        // CallViewModelDefinition pulls seven dependencies from the scope, so creating this
        // ViewModel needs all seven bindings to resolve.
        viewModel<CallViewModel>(definition = CallViewModelDefinition)
        viewModel<CallDetailViewModel>(definition = CallDetailViewModelDefinition)
        viewModel<AddContactViewModel>(definition = AddContactViewModelFactory)
        viewModel<TimelineViewModel>(definition = TimelineViewModelFactory)
        viewModel<RecentSearchViewModel>(definition = RecentSearchViewModelFactory)
        viewModel<TrashViewModel>(definition = TrashViewModelFactory)
        viewModel<NoticesViewModel>(definition = NoticesViewModelFactory)
        viewModel<NoteAddViewModel>(definition = NoteAddViewModelFactory)
        viewModel<PritaRelViewModel>(definition = PritaRelViewModelFactory)
        viewModel<InAppBillingViewModel>(definition = InAppBillingViewModelFactory)
        viewModel<SurveyViewModel>(definition = SurveyViewModelFactory)
        viewModel<ReviewViewModel>(definition = ReviewViewModelFactory)
        viewModel<PlanManageViewModel>(definition = PlanManageViewModelFactory)
        viewModel<Tab2SearchFunctionViewModel>(definition = Tab2SearchFunctionViewModelFactory)
        viewModel<GroupManageViewModel>(definition = GroupManageViewModelFactory)
        viewModel<DeleteGroupMemberViewModel>(definition = DeleteGroupMemberViewModelFactory)
        viewModel<ContactSearchViewModel>(definition = ContactSearchViewModelFactory)
    }
}
