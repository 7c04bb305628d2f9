/*
 * Shows the check-email screen, whose one button calls resetBiometry on the view model and then
 * leaves. Which exit it takes depends on the destination that sat below this screen on the back
 * stack.
 */
package mm.com.merkurworld.soldator.ui.auth.checkemail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.FragmentCheckEmailBinding
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.fragment.app.Fragment

class CheckEmailFragment : Fragment(R.layout.fragment_check_email) {

    private val binding by viewBinding(FragmentCheckEmailBinding::bind)
    private val viewModel: CheckEmailViewModel by viewModel()
    val args: CheckEmailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created, not at click time, so the handler uses the entry
        // that was below this screen then.
        val previousBackStackEntry =  findNavController().previousBackStackEntry
        val destination = previousBackStackEntry?.destination
        binding.btnOpenEmailApp.setOnClickListener {
            viewModel.resetBiometry()
           // && binds tighter than ||, so this matches either the username-change or
           // account-deletion screen, and a null destination fails both tests. Those start a new
           // AuthActivity; any other destination goes to login.
           if(destination!=null && destination.id == R.id.changeUsernameFragment ||destination?.id==R.id.deleteAccountFragment){
               val intent = Intent(requireActivity(), AuthActivity::class.java)
               requireActivity().startActivity(intent)
           }else{
               findNavController().navigate(R.id.action_checkEmailFragment_to_loginFragment)
           }
        }

    }

}
