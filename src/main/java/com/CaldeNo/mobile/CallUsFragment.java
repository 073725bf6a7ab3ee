/*
 * Contact screen whose buttons open a phone dialer, a messaging link, an email composer and
 * several social profile pages through implicit intents. onCreateView inflates the layout and
 * passes it to the static wireContactButtons, which only needs a view tree with the right button
 * ids. Each listener starts its intent from the clicked view's context, so no fragment state is
 * needed once the buttons are wired.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CallUsFragment extends Fragment {

    /**
     * Captured in onCreate; the listeners below take their context from the clicked view instead
     * of this field.
     */
    private Context pageCTX;

    public static CallUsFragment newInstance() {
        return new CallUsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageCTX = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_call_us, container, false);
        // The buttons are wired before the view is returned, so they work from the first time the
        // screen is shown.
        wireContactButtons(rootView);
        return rootView;
    }

    /**
     * Wires the contact buttons found under rootView; CallUsActivity's page holds the same ids.
     */
    static void wireContactButtons(View rootView) {
        // All eight ids must exist under rootView: a missing one gives null here, and the
        // setOnClickListener call on it would throw.
        ImageButton btn_Live_Chat = rootView.findViewById(R.id.btn_Live_Chat);
        ImageButton btn_Call_Us = rootView.findViewById(R.id.btn_Call_Us);
        ImageButton btn_WhatsApp = rootView.findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Email_Us = rootView.findViewById(R.id.btn_Email_Us);
        ImageButton btn_Facebook = rootView.findViewById(R.id.btn_Facebook);
        ImageButton btn_Twitter = rootView.findViewById(R.id.btn_Twitter);
        ImageButton btn_Instagram = rootView.findViewById(R.id.btn_Instagram);
        ImageButton btn_Tiktok = rootView.findViewById(R.id.btn_Tiktok);

        btn_Call_Us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                String phone_Number = "tel:97400000000";

                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(phone_Number));
                view.getContext().startActivity(callIntent);
            }
        });

        btn_WhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://api.whatsapp.com/send?phone=97400000000";

                // getPackageInfo serves as an installed check and throws NameNotFoundException
                // when the package is absent. Both branches start the same ACTION_VIEW on the same
                // link, so it opens in the app if installed and otherwise in whatever handles web
                // links.
                try {
                    PackageManager pm = view.getContext().getPackageManager();
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse(url));
                    view.getContext().startActivity(sendIntent);

                } catch (PackageManager.NameNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                }
            }
        });

        btn_Email_Us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //-- Email Address --
                Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@dealer.example"));

                //-- Subject --
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Let's work together");

                //-- Body --
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                // ACTION_VIEW on a mailto URI opens a mail handler with the address filled in; the
                // subject and the empty body travel as extras.
                view.getContext().startActivity(emailIntent);
            }
        });

        btn_Facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each social button opens a fixed web link with ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if no installed app can handle it.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/profile.php?id=100000000000000")));
            }
        });

        btn_Twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://twitter.com/ExampleDealer")));
            }
        });

        btn_Instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.instagram.com/exampledealer/")));
            }
        });

        btn_Tiktok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.tiktok.com/@exampledealer")));
            }
        });
    }

}
