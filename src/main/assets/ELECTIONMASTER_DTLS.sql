-- Master data shipped with the app for ELECTIONMASTER_DTLS.db (tables made by ElecionMasterAdepter).
-- MainActivity runs every line starting with INSERT on first start and again after the
-- database's upgrade (MainActivity.checkVersion == 102), after emptying these five tables.
-- grampanchayatmaster: Census 2011 (MDDS) state, district and sub-district (taluka) codes. A state with
-- no districts here has one row with district and taluka code 0. Villages are fetched per block.
-- Department, Role, SamitiTable: local body type 10 Zilla Parishad, 11 Panchayat Samiti, 12 Gram
-- Panchayat, grade A (the grade the screens fall back to). Role ids 1 CEO, 208 BDO, 270 Gramsevak.
-- GramPanchayatInfo: main level, sub level 1 and its detail text for the Panchayat Details screens.

INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('01', 'Jammu and Kashmir', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('02', 'Himachal Pradesh', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('03', 'Punjab', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('04', 'Chandigarh', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('05', 'Uttarakhand', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('06', 'Haryana', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('07', 'NCT of Delhi', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('08', 'Rajasthan', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('09', 'Uttar Pradesh', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('10', 'Bihar', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('11', 'Sikkim', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('12', 'Arunachal Pradesh', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('13', 'Nagaland', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('14', 'Manipur', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('15', 'Mizoram', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('16', 'Tripura', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('17', 'Meghalaya', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('18', 'Assam', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('19', 'West Bengal', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('20', 'Jharkhand', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('21', 'Odisha', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('22', 'Chhattisgarh', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('23', 'Madhya Pradesh', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('24', 'Gujarat', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('25', 'Daman and Diu', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('26', 'Dadra and Nagar Haveli', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('28', 'Andhra Pradesh', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('29', 'Karnataka', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('30', 'Goa', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('31', 'Lakshadweep', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('32', 'Kerala', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('33', 'Tamil Nadu', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('34', 'Puducherry', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('35', 'Andaman and Nicobar Islands', '0', NULL, '0', NULL);
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('27', 'Maharashtra', '516', 'Nashik', '04152', 'Nashik');
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('27', 'Maharashtra', '516', 'Nashik', '04154', 'Sinnar');
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('27', 'Maharashtra', '516', 'Nashik', '04155', 'Niphad');
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('27', 'Maharashtra', '521', 'Pune', '04196', 'Mulshi');
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('27', 'Maharashtra', '521', 'Pune', '04197', 'Haveli');
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('27', 'Maharashtra', '521', 'Pune', '04203', 'Baramati');
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('27', 'Maharashtra', '527', 'Satara', '04260', 'Wai');
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('27', 'Maharashtra', '527', 'Satara', '04266', 'Satara');
INSERT INTO grampanchayatmaster (MDDSSTC, STATENAME, MDDSDTC, DISTRICTNAME, MDDSSub_DT, SUB_DISTRICTNAME) VALUES ('27', 'Maharashtra', '527', 'Satara', '04269', 'Karad');

INSERT INTO Department (Department_Id, Department_Name, Localbodytype_Grade, Localbody_Type) VALUES ('1', 'GAD/GramPanchayat', 'A', '10');
INSERT INTO Department (Department_Id, Department_Name, Localbodytype_Grade, Localbody_Type) VALUES ('2', 'Health', 'A', '10');
INSERT INTO Department (Department_Id, Department_Name, Localbodytype_Grade, Localbody_Type) VALUES ('3', 'Education', 'A', '10');
INSERT INTO Department (Department_Id, Department_Name, Localbodytype_Grade, Localbody_Type) VALUES ('4', 'Rural Water Supply', 'A', '10');
INSERT INTO Department (Department_Id, Department_Name, Localbodytype_Grade, Localbody_Type) VALUES ('1', 'GAD/GramPanchayat', 'A', '11');
INSERT INTO Department (Department_Id, Department_Name, Localbodytype_Grade, Localbody_Type) VALUES ('2', 'Health', 'A', '11');
INSERT INTO Department (Department_Id, Department_Name, Localbodytype_Grade, Localbody_Type) VALUES ('3', 'Education', 'A', '11');
INSERT INTO Department (Department_Id, Department_Name, Localbodytype_Grade, Localbody_Type) VALUES ('1', 'GAD/GramPanchayat', 'A', '12');

INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('1', 'CEO', '0', '1', '10', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('2', 'Deputy CEO (Panchayat)', '1', '1', '10', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('3', 'District Health Officer', '1', '2', '10', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('4', 'Education Officer (Primary)', '1', '3', '10', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('5', 'Executive Engineer (Rural Water Supply)', '1', '4', '10', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('208', 'Block Devlopment Officer', '1', '1', '11', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('209', 'Extension Officer', '208', '1', '11', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('210', 'Taluka Health Officer', '208', '2', '11', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('211', 'Group Education Officer', '208', '3', '11', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('270', 'Gramsevak', '209', '1', '12', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('271', 'Senior Clerk', '270', '1', '12', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('272', 'Junior Clerk', '270', '1', '12', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('273', 'Office Staff', '270', '1', '12', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('274', 'Field Staff', '270', '1', '12', 'A');
INSERT INTO Role (Role_Id, Role_Name, Parent_RoleId, Department_Id, Localbody_Type, Grade) VALUES ('275', 'Labour', '270', '1', '12', 'A');

INSERT INTO SamitiTable (Localbody_Type, Localbodytype_Grade, Samiti) VALUES ('10', 'A', 'Zilla Parishad');
INSERT INTO SamitiTable (Localbody_Type, Localbodytype_Grade, Samiti) VALUES ('10', 'A', 'Standing Committee');
INSERT INTO SamitiTable (Localbody_Type, Localbodytype_Grade, Samiti) VALUES ('10', 'A', 'Education Committee');
INSERT INTO SamitiTable (Localbody_Type, Localbodytype_Grade, Samiti) VALUES ('10', 'A', 'Public Health Committee');
INSERT INTO SamitiTable (Localbody_Type, Localbodytype_Grade, Samiti) VALUES ('10', 'A', 'Women and Child Welfare Committee');
INSERT INTO SamitiTable (Localbody_Type, Localbodytype_Grade, Samiti) VALUES ('11', 'A', 'Panchayat Samiti');
INSERT INTO SamitiTable (Localbody_Type, Localbodytype_Grade, Samiti) VALUES ('12', 'A', 'Gram Panchayat');
INSERT INTO SamitiTable (Localbody_Type, Localbodytype_Grade, Samiti) VALUES ('12', 'A', 'Village Water Supply and Sanitation Committee');
INSERT INTO SamitiTable (Localbody_Type, Localbodytype_Grade, Samiti) VALUES ('12', 'A', 'School Management Committee');

INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('1', 'Functions of the Gram Panchayat', '1', 'Sanitation', 'The Gram Panchayat keeps the village clean: it builds and cleans drains, looks after public toilets and arranges the collection of waste.');
INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('1', 'Functions of the Gram Panchayat', '2', 'Drinking water', 'The Gram Panchayat provides drinking water through wells, hand pumps, tanks and piped supply, and keeps them in repair.');
INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('1', 'Functions of the Gram Panchayat', '3', 'Roads and street lights', 'The Gram Panchayat builds and repairs village roads and lanes and keeps the street lights working.');
INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('1', 'Functions of the Gram Panchayat', '4', 'Records and certificates', 'The Gram Panchayat registers births and deaths in the village, keeps the register of houses for property tax and issues certificates from its records.');
INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('2', 'Committees of the Gram Panchayat', '1', 'Village Water Supply and Sanitation Committee', 'Plans, carries out and looks after the water supply and sanitation works of the village on behalf of the Gram Panchayat.');
INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('2', 'Committees of the Gram Panchayat', '2', 'School Management Committee', 'Formed for each government school under the Right to Education Act, 2009. At least three quarters of its members are parents of the pupils. It watches over the working of the school and prepares the school development plan.');
INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('2', 'Committees of the Gram Panchayat', '3', 'Village Health, Nutrition and Sanitation Committee', 'Set up under the National Rural Health Mission. It plans the health, nutrition and sanitation work of the village and spends the untied fund given to the village for it.');
INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('3', 'Gram Sabha', '1', 'Members', 'Every person whose name is on the electoral roll of the village is a member of the Gram Sabha.');
INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('3', 'Gram Sabha', '2', 'Meetings', 'The Sarpanch calls the meetings of the Gram Sabha. Meetings are held several times a year, among them on 26 January, 1 May, 15 August and 2 October.');
INSERT INTO GramPanchayatInfo (MLID, MainLevel, SL1ID, SubLevel1, DetailInformation) VALUES ('3', 'Gram Sabha', '3', 'Powers', 'The Gram Sabha discusses the annual plan and budget of the Gram Panchayat, selects the beneficiaries of government schemes and reviews the accounts and works of the Panchayat.');
