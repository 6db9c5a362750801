/*
 * Shows the confirmation screen after a homework answer is sent, putting the response time and
 * validity flag from its arguments into the layout. When the session reports a login, it also sets
 * isBackFromMakeHomework in the stored reload state. The finish button pops the navigation back
 * stack to course detail and then past the virtual classroom.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.Navigation
import com.google.gson.Gson
import tg.FragmentFinishBinding
import app.homework.FinishBackPressedCallback
import org.koin.android.ext.android.get
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.ReloadVirtualClassroomView
import pe.cubicol.android.alexanderfleming.R
import session.UserSession

class FinishFragment : Fragment() {
    lateinit var navController: NavController
    private val sessionLazy: Lazy<UserSession> = lazy {
        get()
    }

    /**
     * Evaluated once, when the fragment is constructed, which forces the session lazy at that
     * point, so a later login or logout is not seen here.
     */
    private val isLoggedIn: Boolean = sessionLazy.value.isLoggedIn()

    companion object {
        const val defaultCode = 0
    }



    val exerciseLazy = lazy { arguments?.get("exerciseBundle") as ExerciseView? }
    private lateinit var binding: FragmentFinishBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    binding =  FragmentFinishBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        val backPressedCallback = FinishBackPressedCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        val respValidity = arguments?.get("RES_VIG_BUNDLE") as Boolean?

        if(respValidity!=null){
                binding.setResVigente(respValidity)

        }
        val timeResponse = arguments?.get("TIME_RESPONSE_HM_BUNDLE") as String?
        println((if (timeResponse == null) "### LA HORA RECUPERADA ES NULL" else "### LA HORA RECUPERADA NO ES NULL"))

        if(timeResponse!=null){
            // Example: "08:15 pm" gives two parts and is shown as "08:15" over "pm"; a value with
            // no space leaves the text as the layout set it, and parts after the second are
            // dropped.
            val parts = timeResponse.split(" ").toMutableList()

            if(parts.size > 1){
                val twoLines = parts[0]+ "\n"+ parts[1]
                binding.tvResponseTime.text = twoLines
            }
        }




        if(isLoggedIn){


            val s= sessionLazy.value.getReloadVirtualClassroom()
            // Round-trips the stored JSON so only the flag changes and the other fields are
            // written back as read.
            var reloadView=   Gson().fromJson(s, ReloadVirtualClassroomView::class.java)
            reloadView.isBackFromMakeHomework=true

            println("### DATAMM :"+reloadView.isBackFromMakeHomework+"  "+reloadView.aluCod)


            sessionLazy.value.setReloadVirtualClassroom(Gson().toJson(reloadView))

        }


        binding.btnFinish.setOnClickListener {

            // The first pop keeps courseDetailFragment; the second removes
            // virtualClassroomFragment and everything above it. Either call does nothing if its
            // destination is not on the back stack.
            findNavController().popBackStack(R.id.courseDetailFragment,false)
            findNavController().popBackStack(R.id.virtualClassroomFragment,true)

        }


    }


}
